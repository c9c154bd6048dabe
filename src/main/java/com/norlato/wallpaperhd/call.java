/*
 * Shows a screen of eight link entries whose labels and link keys come from the "laminated" shared
 * preferences, and may show an interstitial ad when it opens. onCreate loads the store into fields
 * and fills the TextViews. It wires each ImageView to smes with its own preference key, then
 * parses "shoorsen" into a SettingsRecord, builds an AdSlot from it and asks Interstitials whether
 * an ad may run. smes joins a link suffix to appUriPrefix and starts the targetPackage activity
 * that handles it, or opens webUriPrefix with the same suffix when no such activity resolves.
 * Activity results are handed back to Interstitials.
 */
package com.norlato.wallpaperhd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

public class call extends Activity {

    String stimuliValue;
    String alternateValue;
    /**
     * Package of the app that links are opened in when it is installed.
     */
    String targetPackage;
    String platformValue;
    /**
     * Value stored again under "brooke".
     */
    String diagramsValue;
    /**
     * Read from "current"; passed as the id to every Interstitials count, scheduling and load call
     * in onCreate.
     */
    String currentId;
    /**
     * Uri prefix for links opened in the target app.
     */
    String appUriPrefix;
    /**
     * Uri prefix for links opened when the target app is missing.
     */
    String webUriPrefix;
    String terminatedValue;
    /**
     * The "laminated" store, opened in onCreate; the click handlers read from it again each time
     * an image is tapped.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.research);
        ((Button) findViewById(R.id.departed)).setOnClickListener(new View.OnClickListener() {

            public void onClick(final View view) {

                // Closes the screen, the same effect as exits.
                finish();
            }
        });
        // Mode 0 is Context.MODE_PRIVATE. Fields below are read only here, so later changes to
        // these keys are not seen until the activity is created again.
        preferences = getSharedPreferences("laminated", 0);
        // Must be set before the reads below, since it is each one's default; a missing key yields
        // "".
        emptyValue = "";
        diagramsValue = preferences.getString("diagrams", emptyValue);
        currentId = preferences.getString("current", emptyValue);
        appUriPrefix = preferences.getString("extend", emptyValue);
        webUriPrefix = preferences.getString("russell", emptyValue);
        terminatedValue = preferences.getString("terminated", emptyValue);
        alternateValue = preferences.getString("alison", emptyValue);
        targetPackage = preferences.getString("omprakash", emptyValue);
        platformValue = preferences.getString("sukhdev", emptyValue);

        stimuliValue = preferences.getString("stimuli", emptyValue);

        // Opens the same store again instead of reusing preferences. apply writes asynchronously.
        // If "diagrams" is absent, "brooke" is set to "".
        getSharedPreferences("laminated", 0).edit().putString("brooke", diagramsValue).apply();

        ((TextView) findViewById(R.id.death)).setText(preferences.getString("efficiency", emptyValue));
        ((TextView) findViewById(R.id.notorious)).setText(preferences.getString("thematic", emptyValue));

        ((TextView) findViewById(R.id.tackle)).setText(preferences.getString("dukes", emptyValue));
        ((ImageView) findViewById(R.id.colleagues)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // The link key is read when the image is tapped, not in onCreate, so a value
                // changed after the screen opened is still used.
                smes(call.this,
                        preferences.getString("torque", emptyValue));
            }
        });

        ((TextView) findViewById(R.id.board)).setText(preferences.getString("schultz", emptyValue));

        ((TextView) findViewById(R.id.aran)).setText(preferences.getString("dukes", emptyValue));
        ((ImageView) findViewById(R.id.mailman)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // Same pattern as the first entry: the title comes from its own key, the caption
                // from "dukes", and the tap opens the link stored under "cumberland".
                smes(call.this,
                        preferences.getString("cumberland",
                                emptyValue));
            }
        });

        ((TextView) findViewById(R.id.zhang)).setText(preferences.getString("gratuit", emptyValue));

        ((TextView) findViewById(R.id.ekaling)).setText(preferences.getString("dukes", emptyValue));
        ((ImageView) findViewById(R.id.intended)).setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {

                smes(call.this,
                        preferences.getString("sensor", emptyValue));
            }
        });

        ((TextView) findViewById(R.id.telescopes)).setText(preferences.getString("deprived", emptyValue));

        ((TextView) findViewById(R.id.dhevaneyan)).setText(preferences.getString("dukes", emptyValue));
        ((ImageView) findViewById(R.id.futures)).setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {

                smes(call.this,
                        preferences.getString("gauteng", emptyValue));
            }
        });

        ((TextView) findViewById(R.id.locale)).setText(preferences.getString("russians", emptyValue));

        ((TextView) findViewById(R.id.hemisphere)).setText(preferences.getString("dukes", emptyValue));
        ((ImageView) findViewById(R.id.concordia)).setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {

                smes(call.this,
                        preferences.getString("subclass",
                                emptyValue));
            }
        });

        ((TextView) findViewById(R.id.fatik)).setText(preferences.getString("gamers", emptyValue));

        ((TextView) findViewById(R.id.pantyhose)).setText(preferences.getString("dukes", emptyValue));
        ((ImageView) findViewById(R.id.blankets)).setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {

                // Each of the eight entries repeats this wiring with a different view id and link
                // key; a new entry needs all three parts: title, caption and click handler.
                smes(call.this,
                        preferences.getString("incredibly",
                                emptyValue));
            }
        });

        ((TextView) findViewById(R.id.variable)).setText(preferences.getString("vilokan", emptyValue));

        ((TextView) findViewById(R.id.sukumaran)).setText(preferences.getString("dukes", emptyValue));
        ((ImageView) findViewById(R.id.afro)).setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {

                smes(call.this,
                        preferences.getString("abdulhameed", emptyValue));
            }
        });

        ((TextView) findViewById(R.id.spends)).setText(preferences.getString("slovakia", emptyValue));

        ((TextView) findViewById(R.id.songwriter)).setText(preferences.getString("dukes", emptyValue));
        ((ImageView) findViewById(R.id.unlocked)).setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {

                smes(call.this,
                        preferences.getString("exercising",
                                emptyValue));
            }
        });

        ((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.rgb(0, 0, 0));
        // "shoorsen" holds a JSON object for SettingsRecord. Gson returns null for an empty or missing
        // string, which reads as an empty record, so no ad is shown.
        final SettingsRecord stored = new Gson().fromJson(preferences.getString("shoorsen", emptyValue), SettingsRecord.class);
        // A blank "shoorsen" makes Gson return null, so a fresh record is used and the code below
        // still runs.
        final SettingsRecord record = stored != null ? stored : new SettingsRecord();
        if (record.nascar41 == null) {

            // AdSlot is always built from a non-null string.
            record.nascar41 = "";
        }
        // Runs before showsToday, clicksToday, isDue and loadAndShow, which all take this
        // activity.
        Interstitials.init(this);
        final AdSlot slot = new AdSlot(record.nascar41);
        // Continues only when both counts for currentId are below the slot's limits.
        if (Interstitials.showsToday(this, currentId) < slot.dailyShows && Interstitials.clicksToday(this, currentId)
                < slot.dailyClicks) {

            // With both keys absent, "seventy" reads 0 and "opposition" reads false, so no ad is
            // loaded. It passes only when "seventy" is 0 or below and "opposition" is true.
            if (preferences.getLong("seventy", 0) < 1 && preferences.getBoolean("opposition", false)) {

                // setNetwork and loadAndShow run only when isDue returns true.
                if (Interstitials.isDue(this, currentId, slot.skip, slot.interval, slot.cap)) {

                    // The slot's network is set first; the load then gets the slot's id, delay and
                    // currentId.
                    Interstitials.setNetwork(slot.network);
                    Interstitials.loadAndShow(slot.adId, this, slot.delay, currentId);
                }
            }
        }
    }

    /**
     * onPause and onResume only call the framework; fields are not reloaded on resume.
     */
    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * Default for missing preference values.
     */
    String emptyValue;

    /**
     * Public, void and taking one View, the signature the XML onClick attribute needs.
     */
    public void exits(final View view) {

        this.finish();
    }

    /**
     * Opens a link in the target app if it is installed, otherwise with any viewer.
     *
     * @param context Context used to start the activity.
     * @param txt     Link part appended to the uri prefix.
     */
    public void smes(final Context context, final String txt) {

        final Intent smes = new Intent(Intent.ACTION_VIEW, Uri.parse(appUriPrefix + txt));
        // Flags 0 lists every activity that can view the uri, not only default ones, so the target
        // app can match even if its activity lacks CATEGORY_DEFAULT.
        final List<ResolveInfo> infoList = context.getPackageManager().queryIntentActivities(smes, 0);
        final Iterator<ResolveInfo> iterator = infoList.iterator();
        boolean smesInstalled = false;
        while (iterator.hasNext()) {

            final ResolveInfo itemInfo = iterator.next();
            String pkg = itemInfo.activityInfo.applicationInfo.packageName;
            // The first entry from targetPackage wins and the loop stops. If the second of three
            // matches, the third is never examined.
            if (pkg.equals(targetPackage)) {

                // An explicit component sends the intent straight to that activity, so no app
                // chooser is shown.
                final ComponentName name = new ComponentName(itemInfo.activityInfo.applicationInfo.packageName, itemInfo.activityInfo.name);
                // NEW_TASK lets startActivity work when context is not an Activity. CLEAR_TOP and
                // RESET_TASK_IF_NEEDED bring an existing instance to the front instead of stacking
                // a new one.
                smes.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                smes.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                smes.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                smes.setComponent(name);
                context.startActivity(smes);
                smesInstalled = true;
                break;
            }
        }
        // Taken when no activity resolved, including an empty list, or none belonged to
        // targetPackage. The web intent is implicit and carries no flags.
        if (!smesInstalled) {

            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUriPrefix + txt)));

        }
    }

    @Override
    protected void onActivityResult(final int request,
                                    final int result,
                                    final Intent data) {

        // Every result is passed to Interstitials.onResult unchanged, whatever its request code.
        Interstitials.onResult(request, result, data);
    }
}
