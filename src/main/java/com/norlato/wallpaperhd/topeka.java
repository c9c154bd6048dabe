/*
 * Reads the message that another screen stored under "rafael" in the "laminated" preferences and
 * shows it as the whole screen's only view; with no stored message the text is empty.
 */
package com.norlato.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Screen opened after a wallpaper is set or saved: centered white text taken from "rafael".
 */
public class topeka extends Activity
{
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    String message = getSharedPreferences("laminated", Context.MODE_PRIVATE).getString("rafael", "");
    RelativeLayout layout = new RelativeLayout(this);
    TextView textView = new TextView(this);
    textView.setText(message);
    // Unit 2 is scale-independent pixels, so the size follows the user's font scale.
    textView.setTextSize(2, 20.0F);
    textView.setTextColor(Color.WHITE);
    // -2 is wrap content, and rule 13 set to -1 centres the text in the layout.
    RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
    localLayoutParams.addRule(13, -1);
    layout.addView(textView, localLayoutParams);
    setContentView(layout);
  }
}
