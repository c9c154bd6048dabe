/*
 * Shows a waiting screen with one white, centred message taken from the "hanna" extra. After
 * "corrosion" milliseconds it returns RESULT_OK to the activity that started it. The result intent
 * carries an empty extra whose name comes from the "ishana" preference. On creation it sets
 * "brooke" to the "corporate" value, as showDirect also does before starting it.
 */
package com.norlato.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class jesus extends Activity
{
  /**
   * Delay from the "corrosion" extra. getLong gives 0 when the extra is absent, and then no timer
   * runs and the screen waits until the user leaves it.
   */
  long timeInMilliseconds;
  String message;
  SharedPreferences prefs;
  /**
   * Name of the extra put into the result intent.
   */
  String resultValue;
  Bundle extras;
  /**
   * Stays null when the delay is zero or less; onDestroy checks for that.
   */
  CountDownTimer timer;

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    extras = getIntent().getExtras();
    if (extras == null)
    {
      timeInMilliseconds = 0L;
      message = "";
    }
    else
    {
      timeInMilliseconds = extras.getLong("corrosion");
      message = extras.getString("hanna");
    }
    prefs = getSharedPreferences("laminated", Context.MODE_PRIVATE);
    resultValue = prefs.getString("ishana", "");
    // Writes the same "brooke" value that showDirect writes, so the showPreloaded path gets it as
    // well.
    prefs.edit().putString("brooke", prefs.getString("corporate", "")).apply();
    // requestWindowFeature must be called before setContentView, which is why it comes here.
    requestWindowFeature(1);
    getWindow().setFlags(1024, 1024);
    RelativeLayout layout = new RelativeLayout(this);
    TextView textView = new TextView(this);
    RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(-1, -1);
    layout.setLayoutParams(localLayoutParams1);
    textView.setText(message);
    textView.setTextSize(2, 20.0F);
    textView.setTextColor(Color.WHITE);
    RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
    // Centres the message within the full-size layout.
    localLayoutParams2.addRule(13, -1);
    layout.addView(textView, localLayoutParams2);
    setContentView(layout);
    // Waits the given time once, then returns RESULT_OK to the caller.
    if (timeInMilliseconds > 0L)
    {
      // Both the total and the tick interval equal the delay, and onTick does nothing, so only
      // onFinish matters.
      timer = new CountDownTimer(timeInMilliseconds, timeInMilliseconds)
      {
        public void onTick(long paramAnonymousLong)
        {
        }

        public void onFinish()
        {
          Intent localIntent = new Intent();
          // Adds an empty extra under the name read from "ishana"; onResult looks only at the
          // codes, not at this intent.
          localIntent.putExtra(resultValue, "");
          setResult(RESULT_OK, localIntent);
          finish();
        }
      }

              .start();
    }
  }

  protected void onDestroy()
  {
    // A screen left before the wait ends gives no result.
    if (timer != null)
      timer.cancel();
    super.onDestroy();
  }

  protected void onResume()
  {
    super.onResume();
  }
}
