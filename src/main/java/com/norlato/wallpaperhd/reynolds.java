/*
 * Shows a horizontal gallery of bundled wallpaper images with a large preview decoded in the
 * background, and lets the user set, save or share the selected image while ad display is gated by
 * a stored settings record. onCreate first decodes a raw resource into the "laminated" preferences
 * through loadSettings, reads many values back, builds the gallery, then compares a locally stored
 * record number with one read from Firebase to choose between calling requestAds, fetching the
 * remote record first, or doing neither. The record is kept as JSON under "shoorsen" and is
 * reparsed by requestAds, showPreloadedAd and the adapter's getView, whose view counter triggers
 * preloaded ads. Clicks pass through storage-permission checks chosen by API level, and each save
 * or wallpaper change bumps counters before topeka is opened.
 */
package com.norlato.wallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class reynolds extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener
{
    /**
     * Record decoded by fetchRemoteRecord from the whole remote node; null when the snapshot held
     * nothing decodable.
     */
    RemoteRecord anamitra;
    /**
     * When true, onItemSelected starts no preview decode for the new selection.
     */
    boolean stars;
    RemoteRecord candidate;
    RemoteRecord parties;
    /**
     * Thumbnail strip; its selected position indexes both tens and bowling for preview, wallpaper,
     * save and share.
     */
    private Gallery nishkama;
    /**
     * Large preview view that DecodeTask.onPostExecute fills with the decoded full-size bitmap.
     */
    private ImageView rigorous;
    /**
     * Counts ads triggered from getView; 0 selects the first-ad threshold ridiculous, any higher
     * value selects craps.
     */
    long sentences;
    /**
     * Thumbnail resource ids in array order; the adapter's count and items come from this list.
     */
    private ArrayList<Integer> tens;
    /**
     * Full-size resource ids; position i matches thumbnail i only while both string arrays resolve
     * the same entries.
     */
    private ArrayList<Integer> bowling;
    /**
     * Preview bitmap now shown, recycled by DecodeTask before a new one replaces it.
     */
    private Bitmap ears;
    /**
     * Preview decode in flight, if any; cancelled on a new selection and on destroy.
     */
    private DecodeTask danielle;
    /**
     * Parsed from "odbc"; the upper bound of every random draw in onCreate and the quality
     * argument in shareImage.
     */
    int eighth;
    SettingsRecord mLocalConfig;
    SettingsRecord belfast;
    SettingsRecord chakradev;
    String kissimmee, jasper, shocking;
    /**
     * Remembers which action asked for storage permission (1 save, 2 share) so
     * onRequestPermissionsResult can retry it.
     */
    int insect =0;
    int ling;
    /**
     * Resource name of the image last saved, set by the save methods and reused by onImageSaved.
     */
    String bandwidth;
    FirebaseDatabase manning;
    /**
     * Set true once the Firebase single read has answered, whether with data or with an error.
     */
    boolean spectator;
    DatabaseReference brain;
    /**
     * arcadia is the locally stored record number, equations the one read from the remote "nithik"
     * child.
     */
    Long arcadia, equations;
    /**
     * antigen, from "odbc", is the number a default record carries and the minimum a stored record
     * needs for offline use.
     */
    long antigen, mccoy;
    String expose, reversible, receivers, dispose, directSlotId, preloadSlotId, attachment, dheivamani;
    String appleton, teach, surfing, listprice, gallery, intentions;
    /**
     * Reassigned after each apply so later reads go through a fresh handle on the same file.
     */
    SharedPreferences winchester;
    SharedPreferences.Editor baankebihaari;

    String sarvesh, chem, curling, quotes, tastes, cocktails, opted;
    String ammo, fawaz, deli, setup, sunshine;
    String seconds, walters, ceiling, analytical, floors, doubled, earliest;
    boolean subsidies;
    /**
     * Running count of getView calls, reset each time a preloaded ad is triggered.
     */
    int occurred=0;

    @Override
    public void onCreate(Bundle arca)
    {
        super.onCreate(arca);

        // analysts counts onResume calls of this instance; sentences counts ads triggered from the
        // gallery adapter.
        analysts = 0;
        sentences = 0;

        // All settings and counters live in this one preferences file; mode 0 is MODE_PRIVATE.
        winchester = getSharedPreferences("laminated", 0);
        baankebihaari = winchester.edit();
        // Must run before the reads below, which take their values from what loadSettings() just
        // stored.
        loadSettings();
        // Missing keys read back as this value, and the record checks below compare against it to
        // mean "not stored".
        sunshine = "";
        chem = winchester.getString("spell", sunshine);
        sarvesh = winchester.getString("replace", sunshine);
        expose = winchester.getString("kennel", sunshine);
        reversible = winchester.getString("ultima", sunshine);
        receivers = winchester.getString("sounded", sunshine);
        dispose = winchester.getString("hdtv", sunshine);
        directSlotId = winchester.getString("indushekhar", sunshine);
        preloadSlotId = winchester.getString("arte", sunshine);
        attachment = winchester.getString("coherent", sunshine);
        dheivamani = winchester.getString("fairly", sunshine);
        quotes = winchester.getString("ticket", sunshine);
        tastes = winchester.getString("diagrams", sunshine);
        seconds = winchester.getString("current", sunshine);
        walters = winchester.getString("involving", sunshine);
        appleton = winchester.getString("memoir", sunshine);
        analytical = winchester.getString("jerseys", sunshine);
        floors = winchester.getString("corporate", sunshine);
        doubled = winchester.getString("radisson", sunshine);
        ceiling = winchester.getString("licensee", sunshine);
        curling = winchester.getString("mens", sunshine);
        fawaz = winchester.getString("lovely", sunshine);
        deli = winchester.getString("seconded", sunshine);
        kissimmee = winchester.getString("mosaic", sunshine);
        jasper = winchester.getString("stimuli", sunshine);
        earliest = winchester.getString("honourable", sunshine);
        teach = winchester.getString("terra", sunshine);
        setup = winchester.getString("islander", sunshine);
        shocking = winchester.getString("anchors", sunshine);
        cocktails = winchester.getString("vintage", sunshine);
        opted = winchester.getString("wanting", sunshine);
        ammo = winchester.getString("unseen", sunshine);
        sarvesh = winchester.getString("replace", sunshine);
        surfing = winchester.getString("photosmart", sunshine);
        listprice = winchester.getString("alone", sunshine);
        gallery = winchester.getString("kinda", sunshine);
        // Falls back to chem when "odbc" or "riot" is absent; if the resulting string is not a
        // number, parseLong throws and onCreate stops here.
        antigen = Long.parseLong(winchester.getString("odbc", chem));
        mccoy = Long.parseLong(winchester.getString("riot", chem));
        // eighth must be at least 1, since Random.nextInt throws IllegalArgumentException for a
        // bound of 0 or less.
        eighth = Integer.parseInt(winchester.getString("odbc", chem));
        eighth = Integer.parseInt(winchester.getString("odbc", chem));

        try
        {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = pInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        occurred=0;
        // Interstitials is initialised before any ad call made later in onCreate or its callbacks.
        Interstitials.init(this);
        // clan falls in 1..eighth. requestAds clears "opposition" when it exceeds the stored samyak.
        clan = new Random().nextInt(eighth) + 1;

        // Per-launch bookkeeping: "notes" counts launches, while "solve", "payas" and "driver"
        // restart at zero and are raised later, "solve" by onWallpaperSet and "payas" by
        // onImageSaved.
        baankebihaari = winchester.edit();
        baankebihaari.putString("brooke", dispose);
        baankebihaari.putLong("notes", winchester.getLong("notes", 0) + 1);
        baankebihaari.putLong("solve", 0);
        baankebihaari.putLong("payas", 0);
        baankebihaari.putLong("driver", 0);

        // Each ad-slot id gets its own draw in 1..eighth stored under "claw" plus the id; with
        // eighth = 10 each value lies between 1 and 10.
        int next1 = new Random().nextInt(eighth) + 1;
        baankebihaari.putLong("claw"+reversible, next1);
        int next2 = new Random().nextInt(eighth) + 1;
        baankebihaari.putLong("claw"+receivers, next2);
        int next3 = new Random().nextInt(eighth) + 1;
        baankebihaari.putLong("claw"+directSlotId, next3);
        int next4 = new Random().nextInt(eighth) + 1;
        baankebihaari.putLong("claw"+preloadSlotId, next4);
        int next5 = new Random().nextInt(eighth) + 1;
        baankebihaari.putLong("claw"+dheivamani, next5);
        int next6 = new Random().nextInt(eighth) + 1;
        baankebihaari.putLong("claw"+quotes, next6);
        int next7 = new Random().nextInt(eighth) + 1;
        baankebihaari.putLong("claw"+seconds, next7);
        int next8 = new Random().nextInt(eighth) + 1;
        baankebihaari.putLong("claw"+walters, next8);

        // "opposition" starts true on every launch; requestAds may clear it, and each ad path
        // requires it to be true.
        baankebihaari.putBoolean("opposition", true);
        baankebihaari.putBoolean("presumed",false);
        baankebihaari.putString("hanna", winchester.getString("roulette", sunshine));
        baankebihaari.apply();

        winchester = getSharedPreferences("laminated", 0);


        // The gallery UI is built before any stored or remote record is checked, so it shows even
        // when requestAds never runs.
        buildGallery();

        Gson gson = new Gson();
        String jignes = winchester.getString("shoorsen", sunshine);
        parties = new RemoteRecord();
        arcadia = (long) 0;
        // With no stored record, arcadia stays 0 and storeDefaultRecord() below seeds the defaults.
        if (!jignes.equals(sunshine))
        {
            // The stored JSON becomes the record body and "monitor" supplies its number.
            parties.wander = gson.fromJson(jignes, SettingsRecord.class);
            arcadia = winchester.getLong("monitor", 0);
            parties.nithik = arcadia;
        }


        if (arcadia == 0)
        {
            storeDefaultRecord();
            // Matches the value storeDefaultRecord just wrote to "monitor", so the local number
            // equals antigen from here on.
            arcadia = antigen;
        }

        // Offline, requestAds runs only when the stored number has reached antigen.
        if(!isOnline())
        {
            if(arcadia>=antigen)
                requestAds();
        }
        else {
            try {
                // Firebase is read only when Play services report SUCCESS; otherwise the branch
                // below falls back as if offline.
                if (isPlayServicesAvailable(this)) {
                    equations = null;
                    manning = FirebaseDatabase.getInstance();
                    // The node path is appleton followed by the stored "tesco" value; the listener
                    // reads that node's "nithik" child once.
                    brain = manning.getReference(appleton + winchester.getString("tesco", sunshine)).child("nithik");
                    spectator = false;
                    manning.getReference(appleton + winchester.getString("tesco", sunshine)).child("nithik").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            spectator = true;
                            equations = dataSnapshot.getValue(Long.class);

                            // No remote value yet: writeDefaultRemoteRecord writes the default record. equations
                            // is set locally because that write is asynchronous.
                            if (equations == null) {
                                writeDefaultRemoteRecord();
                                equations = antigen;
                            }

                            // Equal numbers mean the stored record is current. Example: arcadia =
                            // 5 and equations = 5 use the stored record without a second read.
                            if (equations.equals(arcadia)) {
                                requestAds();
                            } else {
                                // A remote value of 999 accepts any local record whose number is
                                // at least antigen. Any other mismatch fetches the full remote
                                // record through fetchRemoteRecord().
                                if (equations == 999 && arcadia >= antigen) {
                                    requestAds();
                                } else {
                                    fetchRemoteRecord();
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            spectator = true;
                            SharedPreferences fahlberg = getSharedPreferences("laminated", 0);
                            // Error toasts appear only once requestAds has set "presumed", which
                            // onCreate resets to false.
                            if (fahlberg.getBoolean("presumed", false)) {
                                Toast.makeText(reynolds.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // A failed read falls back to the stored record only when its number
                            // is at least antigen.
                            if (arcadia >= antigen) {
                                requestAds();
                            }
                        }
                    });
                } else {
                    // Play services are missing here, so the stored record is used under the same
                    // antigen rule.
                    SharedPreferences fahlberg = getSharedPreferences("laminated", 0);
                    if (fahlberg.getBoolean("presumed", false)) {
                        Toast.makeText(this, "manipulate", Toast.LENGTH_LONG).show();
                    }
                    if (arcadia >= antigen)
                        requestAds();
                }
            } catch (Exception ex) {
                // Any exception while setting up the read falls back the same way, with the
                // message shown only once "presumed" is set.
                SharedPreferences fahlberg = getSharedPreferences("laminated", 0);
                if (fahlberg.getBoolean("presumed", false)) {
                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (arcadia >= antigen)
                    requestAds();
            }
        }
    }

    /**
     * Asks for the storage permissions with request code ling; the answer arrives in
     * onRequestPermissionsResult, which looks only at the first grant result.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, ling);
    }

    /**
     * Builds the same default record as storeDefaultRecord but writes it to the remote node, with nithik =
     * antigen. Runs inside a Firebase callback, so a NumberFormatException from an empty
     * preference is not caught by onCreate's try.
     */
    private void writeDefaultRemoteRecord() {
        belfast = new SettingsRecord();
        belfast.samyak = Long.parseLong(winchester.getString("dioxide", sunshine));
        belfast.cast = 0;
        belfast.ridiculous = Long.parseLong(winchester.getString("campuses", sunshine));
        belfast.craps = Long.parseLong(winchester.getString("languages", sunshine));
        belfast.meyer = Long.parseLong(winchester.getString("chronology", sunshine));
        belfast.seldom = winchester.getString("nurse", sunshine);
        belfast.milton = winchester.getString("emulator", sunshine);
        belfast.listen = winchester.getString("bought", sunshine);
        belfast.harishchandra = ceiling;
        belfast.nascar11 = sunshine;
        belfast.nascar12 = sunshine;
        belfast.nascar21 = sunshine;
        belfast.nascar22 = sunshine;
        belfast.nascar31 = sunshine;
        belfast.nascar32 = sunshine;
        belfast.nascar41 = sunshine;
        belfast.nascar42 = sunshine;
        // setValue replaces the whole node at this path with the record, giving nithik = antigen
        // and the defaults as wander.
        RemoteRecord mng = new RemoteRecord();
        mng.nithik = antigen;
        mng.wander = belfast;
        manning.getReference(appleton + winchester.getString("tesco", sunshine)).setValue(mng);
    }


    /**
     * Builds the default record from settings loaded into preferences: samyak, ridiculous, craps
     * and meyer parsed as numbers, three strings copied, harishchandra set to ceiling, cast 0 and
     * all eight slot strings empty, then stores it as JSON under "shoorsen" with number antigen in
     * "monitor". A non-numeric value in any of the four numeric keys makes parseLong throw. Writes
     * through baankebihaari, which must already be an editor of "laminated".
     */
    private void storeDefaultRecord() {
        belfast = new SettingsRecord();
        belfast.samyak = Long.parseLong(winchester.getString("dioxide", sunshine));
        belfast.cast = 0;
        belfast.ridiculous = Long.parseLong(winchester.getString("campuses", sunshine));
        belfast.craps = Long.parseLong(winchester.getString("languages", sunshine));
        belfast.meyer = Long.parseLong(winchester.getString("chronology", sunshine));
        belfast.seldom = winchester.getString("nurse", sunshine);
        belfast.milton = winchester.getString("emulator", sunshine);
        belfast.listen = winchester.getString("bought", sunshine);
        belfast.harishchandra = ceiling;
        belfast.nascar11 = sunshine;
        belfast.nascar12 = sunshine;
        belfast.nascar21 = sunshine;
        belfast.nascar22 = sunshine;
        belfast.nascar31 = sunshine;
        belfast.nascar32 = sunshine;
        belfast.nascar41 = sunshine;
        belfast.nascar42 = sunshine;
        String yahoo = new Gson().toJson(belfast);
        baankebihaari.putLong("monitor", antigen);
        baankebihaari.putString("shoorsen", yahoo);
        baankebihaari.apply();
        winchester = getSharedPreferences("laminated", 0);
    }


    /**
     * Replaces the local record and number with the remote copy. requestAds runs only when the
     * snapshot decodes; a null snapshot leaves the local state unchanged.
     */
    private void fetchRemoteRecord() {
        manning.getReference(appleton + winchester.getString("tesco", sunshine)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                anamitra = null;
                anamitra = dataSnapshot.getValue(RemoteRecord.class);
                if (anamitra != null) {
                    baankebihaari = winchester.edit();
                    String fairgrounds = new Gson().toJson(anamitra.wander);
                    baankebihaari.putString("shoorsen", fairgrounds);
                    baankebihaari.putLong("monitor", anamitra.nithik);
                    baankebihaari.apply();
                    winchester = getSharedPreferences("laminated", 0);

                    requestAds();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a cancelled read only the fixed toast appears; requestAds is not called, so
                // this path sets up no ads for the launch.
                Toast.makeText(reynolds.this, "humour", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * clan is the launch's random draw in 1..eighth; analysts counts onResume calls.
     */
    long clan, analysts;
    /**
     * Decides which interstitials to load from the stored record. Every caller reaches it after a
     * record has been saved under "shoorsen", by storeDefaultRecord, fetchRemoteRecord or an
     * earlier launch. It may clear "opposition", set "presumed", show the direct slot's ad and
     * preload the other slot's ad.
     */
    private void requestAds() {
        String json = winchester.getString("shoorsen", sunshine);
        chakradev = new Gson().fromJson(winchester.getString("shoorsen", sunshine), SettingsRecord.class);


            // samyak is a threshold on clan. Example: eighth = 10 and samyak = 7 make draws 8, 9
            // and 10 clear "opposition", so about three launches in ten show no ads at all.
            if (clan > chakradev.samyak) {
                baankebihaari.putBoolean("opposition", false);
                baankebihaari.apply();

                winchester = getSharedPreferences("laminated", 0);
            }

        // A record whose harishchandra equals doubled skips every ad and only sets "presumed",
        // which turns on the error toasts in onCreate's fallbacks. Default records carry ceiling
        // here, so they show ads unless ceiling equals doubled.
        if (chakradev.harishchandra.equals(doubled)) {
            baankebihaari.putBoolean("presumed", true);
            baankebihaari.apply();
            winchester = getSharedPreferences("laminated", 0);
        } else {

            // AdSlot is given an empty string instead of null when the field is absent.
            if(chakradev.nascar21 == null)
                chakradev.nascar21 = "";

            // The direct slot is parsed from nascar21; its daily show and click counts, kept by
            // Interstitials under directSlotId, must both be below the slot's limits.
            AdSlot directSlot = new AdSlot(chakradev.nascar21);
            if (Interstitials.showsToday(this, directSlotId) < directSlot.dailyShows && Interstitials.clicksToday(this, directSlotId) < directSlot.dailyClicks) {

                // Each block runs only when both Interstitials counters are under the AdSlot limits,
                // "seventy" is below 1 and "opposition" is still true.
                if (winchester.getLong("seventy", 0) < 1) {
                    if (winchester.getBoolean("opposition", false)) {

                        // isDue applies the slot's skip, interval and cap before loadAndShow
                        // fetches the ad and shows it after the slot's delay.
                        if (Interstitials.isDue(this, directSlotId, directSlot.skip,directSlot.interval, directSlot.cap)) {

                            Interstitials.setNetwork(directSlot.network);
                            Interstitials.loadAndShow(directSlot.adId, this, directSlot.delay, directSlotId);

                        }
                    }
                }
            }


            if(chakradev.nascar22 == null)
                chakradev.nascar22 = "";

            // The preload slot only loads an ad here; showing it is left to showPreloadedAd, which
            // is why no isDue check is made at this point.
            AdSlot preloadSlot = new AdSlot(chakradev.nascar22);
            if (Interstitials.showsToday(this, preloadSlotId) < preloadSlot.dailyShows && Interstitials.clicksToday(this, preloadSlotId) < preloadSlot.dailyClicks) {

                if (winchester.getLong("seventy", 0) < 1) {
                    if (winchester.getBoolean("opposition", false)) {


                        Interstitials.setNetwork(preloadSlot.network);
                        Interstitials.preload(preloadSlot.adId, this, preloadSlotId);


                    }
                }
            }

        }
    }



    /**
     * Checks only the write permission; onClick and onRequestPermissionsResult treat it as enough
     * for both saving and sharing.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Static setters used by DecodeTask.onPostExecute to update the activity's preview state.
     */
    static void setPreviewBitmap(reynolds oil, Bitmap gangster) {
        oil.ears = gangster;
    }



    static void setDecodeTask(reynolds phthalates, DecodeTask porid) {
        phthalates.danielle = porid;
    }



    /**
     * Sets the wallpaper from full-size resource at position. onWallpaperSet() runs only when setWallpaper
     * does not throw.
     */
    private void applyWallpaper(int position) {

        try
        {
            // Streams the full-size raw resource at the gallery position straight to the system
            // wallpaper.
            setWallpaper(getResources().openRawResource(bowling.get(position)));
            setResult(RESULT_OK);
            onWallpaperSet();

        } catch (IOException e1) {
            Log.e("spokane", e1.getMessage());
        }


    }


    /**
     * Shows the already preloaded ad under the same gates as requestAds's preload block, plus
     * isDue and isPreloaded. getView calls it when its view counter passes a threshold; nothing is
     * shown when no ad is ready.
     */
    private void showPreloadedAd() {


        chakradev = new Gson().fromJson(winchester.getString("shoorsen", sunshine), SettingsRecord.class);

        if(chakradev.nascar22 == null)
            chakradev.nascar22 = "";

        AdSlot preloadSlot = new AdSlot(chakradev.nascar22);
        if (Interstitials.showsToday(this, preloadSlotId) < preloadSlot.dailyShows && Interstitials.clicksToday(this, preloadSlotId) < preloadSlot.dailyClicks) {
            if (winchester.getLong("seventy", 0) < 1) {
                if (winchester.getBoolean("opposition", false)) {
                    if (Interstitials.isDue(this, preloadSlotId, preloadSlot.skip,preloadSlot.interval, preloadSlot.cap)) {

                        if (Interstitials.isPreloaded(this) ) {

                            Interstitials.showPreloaded(this, preloadSlot.delay, preloadSlotId);

                        }
                    }
                }
            }
        }

    }




    /**
     * Resolves each name in the bylaws and carr string arrays to a resource id of type listprice
     * in the package. Names without a resource (id 0) are skipped, so a missing full-size name
     * shifts every later full-size id one place against the thumbnails.
     */
    private void addImageIds(Resources communications, String packagename, int bylaws, int carr) {
        int i, id;
        String str[];

        str = communications.getStringArray(bylaws);
        for (i = 0; i < str.length; i++ ) {
            id = communications.getIdentifier(str[i], listprice, packagename);
            if (id != 0) {
                bowling.add(Integer.valueOf(id));
            }
        }

        // add the small versions as thumbnails
        str = communications.getStringArray(carr);
        for (i = 0; i < str.length; i++) {
            id = communications.getIdentifier(str[i], listprice, packagename);
            if (id != 0) {
                tens.add(Integer.valueOf(id));
            }
        }
    }


    private void loadImages() {

        // Fresh lists each call, so rebuilding the gallery does not duplicate ids; 24 is only the
        // initial capacity.
        tens = new ArrayList<>(24);
        bowling = new ArrayList<>(24);
        addImageIds(
                getResources(),
                getApplication().getPackageName(),
                R.array.bylaws,
                R.array.carr
        );
    }

    /**
     * Copies "bomb" into "rafael", raises "solve" (reset each launch) and "caller" (kept across
     * launches), then opens topeka.
     */
    public void onWallpaperSet() {

        baankebihaari = winchester.edit();
        baankebihaari.putString("rafael", winchester.getString("bomb", sunshine));
        baankebihaari.putLong("solve", winchester.getLong("solve", 0) + 1);
        baankebihaari.putLong("caller", winchester.getLong("caller", 0) + 1);
        baankebihaari.apply();
        winchester = getSharedPreferences("laminated", 0);
        Intent star = new Intent(this, topeka.class);
        startActivity(star);
    }



    /**
     * Same pattern for saves. "rafael" is built from stored pieces plus bandwidth, which the save
     * method must have set just before; "payas" counts per launch and "hertz" across launches.
     */
    public void onImageSaved() {

        baankebihaari = winchester.edit();
        baankebihaari.putString("rafael", winchester.getString("pieces", sunshine) + winchester.getString("secs", sunshine) + jasper + bandwidth + kissimmee + shocking);

        baankebihaari.putLong("payas", winchester.getLong("payas", 0) + 1);
        baankebihaari.putLong("hertz", winchester.getLong("hertz", 0) + 1);
        baankebihaari.apply();

        winchester = getSharedPreferences("laminated", 0);
        Intent gives = new Intent(this, topeka.class);
        startActivity(gives);
    }


    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case R.id.derek:
                // Up to API 28 the public Downloads write in saveToDownloads needs storage permission,
                // asked at run time from API 23. From API 29 on, saveToMediaStore inserts through
                // MediaStore with RELATIVE_PATH, which needs no such permission.
                if (Build.VERSION.SDK_INT <=28)
                {
                    if(hasStoragePermission())
                    {
                        if (saveToDownloads(nishkama.getSelectedItemPosition()))
                            onImageSaved();
                    }
                    else
                    {
                        insect=1;
                        requestStoragePermission();
                    }
                }
                else

                {
                    if (saveToMediaStore(nishkama.getSelectedItemPosition()))
                        onImageSaved();
                }
                break;

            // Setting the wallpaper needs no storage permission, so it runs directly.
            case R.id.tube:
                applyWallpaper(nishkama.getSelectedItemPosition());
                break;
            // Sharing writes only to the app cache, yet on API 23 to 28 the permission is still
            // asked first; below 23 permissions are granted at install, and from 29 on none is
            // asked.
            case R.id.approval:

                if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <= 28) {
                    if(hasStoragePermission())
                    {
                        shareImage(nishkama.getSelectedItemPosition());
                    }
                    else
                    {
                        insect=2;
                        requestStoragePermission();

                    }
                }
                else
                {
                    shareImage(nishkama.getSelectedItemPosition());
                }

                break;
        }

    }


    /**
     * Decodes the full image and re-encodes it as JPEG at quality 100 into a MediaStore Files row
     * under Downloads plus the "special" string, named bandwidth + kissimmee + shocking. Reached
     * only on API 29 and later, where RELATIVE_PATH is available.
     */
    private boolean saveToMediaStore(int position) {


        Bitmap bm = BitmapFactory.decodeStream(getResources().openRawResource(bowling.get(position)));

        // The name at the same position in bylaws is taken to belong to bowling.get(position),
        // which holds while every name resolved.
        bandwidth = getResources().getStringArray(R.array.bylaws)[position];

        String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator+ getString(R.string.special);
        final ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.TITLE,bandwidth + kissimmee + shocking);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, bandwidth + kissimmee + shocking);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);

        // insert returns null when no row can be created, giving false without writing anything.
        Uri outputFileUri = getContentResolver().insert(MediaStore.Files.getContentUri("external_primary"), values);
        if (outputFileUri != null) {
            try {
                OutputStream imageOut = getContentResolver().openOutputStream(outputFileUri);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, imageOut);
                imageOut.flush();
                imageOut.close();
                return true;
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                Log.i("exception", e.getMessage());
            }
            catch (IOException e)
            {
                e.printStackTrace();
                Log.i("exception", e.getMessage());
            }
        }
        return false;
    }


    /**
     * Writes the full image as PNG into a cache subdirectory named deli, then shares it through a
     * FileProvider content URI with the authority "com.norlato.wallpaperhd".
     */
    private void shareImage(int position) {

                Bitmap  bm = BitmapFactory.decodeStream(getResources().openRawResource(bowling.get(position)));

                try {
                    File cachePath = new File(getCacheDir(), deli);
                    cachePath.mkdirs();
                    // This path is the string cachePath + teach + fawaz + kissimmee + setup, while
                    // the URI below names the child fawaz + kissimmee + setup of the same
                    // directory; the two name the same file when teach is the path separator.
                    FileOutputStream stream = new FileOutputStream(cachePath + teach + fawaz + kissimmee + setup);
                    // PNG is lossless, so the quality argument eighth does not change the output.
                    bm.compress(Bitmap.CompressFormat.PNG, eighth, stream);
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                File imagePath = new File(getCacheDir(), deli);
                File newFile = new File(imagePath, fawaz + kissimmee + setup);
                Uri imageUri = FileProvider.getUriForFile(this, "com.norlato.wallpaperhd", newFile);

                if (imageUri != null)
                {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    // The read grant lets the chosen app open the content URI without any storage
                    // permission.
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String type = getContentResolver().getType(imageUri);
                    sharingIntent.setDataAndType(imageUri, type);
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // The chooser is titled with the gallery string read from preferences.
                    startActivity(Intent.createChooser(sharingIntent, gallery));
                }

    }

    @Override
    protected void onDestroy() {

        // Releases any loaded ad before the activity is torn down.
        Interstitials.release(this);

        super.onDestroy();

        // Cancels an unfinished decode so its result is not applied after destroy.
        if (danielle != null && danielle.getStatus() != AsyncTask.Status.FINISHED) {
            danielle.cancel(true);
            danielle = null;
        }
    }


    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id)
    {
        // cancelDecode asks BitmapFactory to stop and cancels the task; a late result is recycled
        // in onPostExecute. A fresh task is then started for the new position.
        if (danielle != null && danielle.getStatus() != AsyncTask.Status.FINISHED) {
            danielle.cancelDecode();
        }

        if (!stars) {
            danielle = (DecodeTask) new DecodeTask(this).execute(position);
        }
    }




    @Override
    protected void onResume() {


        super.onResume();
        // The first resume follows onCreate, so the ad refresh below runs only when the user
        // returns, from the second resume on.
        winchester = getSharedPreferences("laminated", 0);
        analysts++;
        boolean offered = winchester.getString("brooke", sunshine).equals(expose);


        if (analysts > 1)
        {
            boolean vent = false;
            // On the second resume the condition holds whether or not "brooke" equals floors, so
            // vent becomes true.
            if(analysts == 2 )
            {

                boolean onemore = !winchester.getString("brooke", sunshine).equals(floors);
                if ((winchester.getString("brooke", sunshine).equals(floors)) || onemore)
                    vent = true;
            }

            if(analysts > 2 )
            {

                vent = true;
            }

            if(vent)
            {
                // chakradev is the record parsed by requestAds or by the adapter's getView.
                if(chakradev.nascar22 == null)
                    chakradev.nascar22 = "";

                AdSlot preloadSlot = new AdSlot(chakradev.nascar22);

                if (Interstitials.showsToday(this, preloadSlotId) < preloadSlot.dailyShows && Interstitials.clicksToday(this, preloadSlotId) < preloadSlot.dailyClicks) {
                        if (winchester.getLong("seventy", 0) < 1) {
                            if (winchester.getBoolean("opposition", false)) {

                                // A preloaded ad for another slot id is released and replaced by
                                // one for preloadSlotId; one already loaded for this slot is kept,
                                // and without any, one is loaded.
                                if (Interstitials.isPreloaded(this)) {

                                    if(!Interstitials.preloadSlotId.equals(preloadSlotId)) {
                                        Interstitials.release(this);

                                        Interstitials.setNetwork(preloadSlot.network);
                                        Interstitials.preload(preloadSlot.adId, this, preloadSlotId);
                                    }

                                } else {

                                    Interstitials.setNetwork(preloadSlot.network);
                                    Interstitials.preload(preloadSlot.adId, this, preloadSlotId);

                                }
                            }
                        }

                }

            }

            if (!vent)
                finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int agenda, String[] implonly, int[] couleurs)
    {
        // Only the first result is checked; on a grant the action recorded in insect is retried,
        // and on a denial nothing happens.
        if(couleurs.length>0 && couleurs[0]==PackageManager.PERMISSION_GRANTED)
        {
            if(insect==1)
            {
                if (saveToDownloads(nishkama.getSelectedItemPosition()))
                    onImageSaved();
            }
            if(insect==2)
            {
                shareImage(nishkama.getSelectedItemPosition());
            }
        }
    }


    @Override
    public void onNothingSelected(AdapterView parent) {}

    /**
     * The back key opens call and closes the gallery, so that call's close button leaves the app.
     */
    @Override
    public void onBackPressed()
    {
        // call is opened before finish so the user leaves this screen for that one rather than for
        // whatever lies below.
        startActivity(new Intent(this, call.class));
        finish();
    }

    @Override
    protected void onActivityResult(int humanity, int actual, Intent intelligence) {
        // Forwarded so Interstitials can handle results of activities it started.
        Interstitials.onResult(humanity, actual, intelligence);
    }


    /**
     * Copies the raw resource bytes unchanged, without re-encoding, into the public Downloads
     * directory under a path built from teach, "secs", jasper, bandwidth, kissimmee and shocking.
     * Returns false when the copy throws an IOException.
     */
    private boolean saveToDownloads(int position) {

        Bitmap bm = BitmapFactory.decodeStream(getResources().openRawResource(bowling.get(position)));

        bandwidth = getResources().getStringArray(R.array.bylaws)[position];
        File myDir=
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                        + teach + winchester.getString("secs", sunshine) + jasper + bandwidth + kissimmee + shocking);

        // The resource is found again by name; it is the same one as bowling.get(position) while
        // every name resolved.
        InputStream imageStream = getResources().openRawResource(getResources().getIdentifier(bandwidth, listprice, getPackageName()));

        try {
            copyToFile(imageStream, myDir);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Creates parent directories, then copies the stream in 1 KB chunks. The file is written anew,
     * so saving to a name that already exists replaces the old content.
     */
    public void copyToFile(InputStream myInput, File locationToDownloadFile) throws IOException {

        File tempDir = locationToDownloadFile.getParentFile();
        tempDir.mkdirs();
        locationToDownloadFile.createNewFile();
        OutputStream myOutput = new FileOutputStream(locationToDownloadFile);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; each chunk writes only
        // the bytes actually read.
        while ((length = myInput.read(buffer)) > 0)
        {
            myOutput.write(buffer, 0, length);
        }
        myInput.close();
        myOutput.close();
    }


    private void barun(File Media) {

        ContentValues values = new ContentValues();
        values.put(jasper + cocktails, Media.getAbsolutePath());
        values.put(ammo, fawaz + "/*");
        values.put(opted, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }

    /**
     * Returns true when the directory exists or was created, and false only when mkdirs fails for
     * a missing path.
     */
    public static boolean makeDirectories(String extendedCareAddress)
    {
        File hdo = new File(extendedCareAddress);
        if(!hdo.exists())
        {
            if(!hdo.mkdirs())
            {
                Log.e("dollar :: ", "quartz");
                return false;
            }
        }
        return true;
    }



    /**
     * Only SUCCESS counts; an out-of-date or disabled Play services install reads as unavailable.
     */
    public boolean isPlayServicesAvailable(Context sd)
    {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(sd)
                == ConnectionResult.SUCCESS;
    }


    private boolean isOnline()
    {
        // getActiveNetworkInfo returns null when there is no network, which counts as offline just
        // like a disconnected one.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected())
        {
            return true;
        }
        return false;
    }


    /**
     * Supplies thumbnail views from the activity's tens list; items and ids are simply positions.
     * Each view it builds also advances the ad counter.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater fisherman;
        reynolds activity;
        ImageAdapter(reynolds activity) {
            this.activity = activity;
            fisherman = activity.getLayoutInflater();
        }


        public int getCount() {
            return activity.tens.size();
        }

        public Object getItem(int vinyl) {
            return vinyl;
        }

        public long getItemId(int vinyl) {
            return vinyl;
        }

        @Override
        public View getView(int vinyl, View hype, ViewGroup aktie) {
            // occurred counts getView calls. The first showPreloadedAd() fires once occurred - 5 >
            // ridiculous; later ones fire once occurred > craps. Example: ridiculous = 10 fires on
            // the 16th call; then craps = 20 fires on every 21st call after a reset.
            activity.occurred++;
            // The record is reparsed from preferences on each call, so a change saved by fetchRemoteRecord()
            // is seen on the next view.
            chakradev = new Gson().fromJson(winchester.getString("shoorsen", sunshine), SettingsRecord.class);
            // An empty "shoorsen" makes Gson return null, and then no ad logic runs and only the
            // thumbnail is drawn.
            if(chakradev!=null) {

                if(activity.sentences==0) {
                    if (activity.occurred - 5 > chakradev.ridiculous) {
                        activity.showPreloadedAd();
                        activity.occurred = 0;
                        activity.sentences += 1;
                    }
                }
                else{
                    if (activity.occurred > chakradev.craps) {
                        activity.showPreloadedAd();
                        activity.occurred = 0;
                        activity.sentences += 1;
                    }
                }
            }
            ImageView event;
            // Recycled views are reused; the retailers layout's root must be an ImageView for the
            // cast.
            if (hype == null) {

                event = (ImageView) fisherman.inflate(R.layout.retailers, aktie, false);
            } else {
                event = (ImageView) hype;
            }

            // Thumbnail id for this position; dithering is turned on for its drawable when one was
            // loaded.
            final int conclusion = (Integer) activity.tens.get(vinyl);
                event.setImageResource(conclusion);
                final Drawable d = event.getDrawable();
                if (d != null) {
                    d.setDither(true);
                } else {
                    Log.e("cumbria", String.format("customs", conclusion, vinyl));
                }

            return event;
        }
    }

    /**
     * Reads the raw resource sridatta whole, decodes it with pendants using a key produced by
     * corr, and stores each line with at least four quote-separated pieces as key = piece 1 and
     * value = piece 3. Example: a line "a": "b" splits on quotes into "", a, ": ", b, "", storing
     * a = b. Returns orem unchanged; onCreate ignores the result.
     */
    private String loadSettings()
    {

        BufferedReader jons = null;
        String orem="";
        try {
            InputStream whatever = getResources().openRawResource(R.raw.sridatta);
            jons = new BufferedReader(new InputStreamReader(whatever));

            // The buffer is sized by available() and filled by a single read call.
            char[] buffer = new char[whatever.available()];

            jons.read(buffer);
            jons.close();
            String whashere = new String(buffer);
            // The key is the hex string corr makes from these two fixed strings, so the decoded
            // text depends on both exactly as written.
            String authorize = corr("com.norlato.wallpaperhdgoogle", "dhrepapllaw.repapllawevolrepapllaw.moc");


            whashere = pendants(whashere, authorize);

            baankebihaari = winchester.edit();

            String[] tabs = whashere.split("\n");
            for(int lab = 0; lab < tabs.length; lab++)
            {
                String[] pairs = tabs[lab].split("\"");
                if(pairs.length > 3)
                {
                    String key = pairs[1];
                    String value = pairs[3];
                    baankebihaari.putString(key, value);
                }
            }

            baankebihaari.apply();

            winchester = getSharedPreferences("laminated", 0);


        }
        catch (IOException e) {
            // On an IOException no pair is stored, and the numeric reads in onCreate then fall
            // back to their defaults.
            Log.e("ContentValues", e.getMessage());

        }
        finally {


            if (jons != null) {

                try {
                    jons.close();
                }
                catch (IOException e) {

                    Log.e("ContentValues", e.getMessage());
                }



            }

        }
        return orem;
    }


    private void buildGallery() {


        occurred=0;
        setContentView(R.layout.fedora);

        loadImages();

        setContentView(R.layout.fedora);

        nishkama = (Gallery) findViewById(R.id.transfer);
        nishkama.setAdapter(new ImageAdapter(this));
        nishkama.setOnItemSelectedListener(this);
        nishkama.setCallbackDuringFling(false);

        findViewById(R.id.tube).setOnClickListener(this);
        findViewById(R.id.derek).setOnClickListener(this);

        findViewById(R.id.approval).setOnClickListener(this);

        rigorous = (ImageView) findViewById(R.id.eats);
    }


    /**
     * XORs each char of humet with the char at the same index of capitalize and appends each
     * result as at least two lowercase hex digits. Example: 'A' (0x41) with 'B' (0x42) gives 0x03,
     * written "03".
     */
    private static String corr(String humet, String capitalize) {


        String frei = "";
        while(capitalize.length() < humet.length())
        {
            // Doubles the key until it covers the text. Example: key length 3 for text length 10
            // grows to 6, then 12.
            capitalize = capitalize + capitalize;
        }

        for(int i = 0; i < humet.length(); i++)
        {

            int orem = humet.charAt(i);
            int key = capitalize.charAt(i);
            orem = orem^key;
            String jayalalithaa = Integer.toHexString(orem);
            if(jayalalithaa.length() < 2)
            {
                jayalalithaa = "0" + jayalalithaa;
            }

            if (i == 0)
            {
                frei = jayalalithaa;
            }
            else
            {
                frei = frei + jayalalithaa;
            }
        }

        return frei;
    }


    /**
     * Reverses corr's output: each two-digit hex pair is parsed and XORed with the key char at
     * half its index. Example: "03" with key 'B' (0x42) gives 0x41, 'A'. Text of odd length makes
     * the last substring throw.
     */
    private static String pendants(String humet, String capitalize) {


        String frei = "";
        StringBuilder bland = new StringBuilder();
        // The key needs one char per hex pair, so it must reach half the text length.
        while(capitalize.length() < humet.length() / 2)
        {
            capitalize = capitalize + capitalize;
        }

        for(int lau = 0; lau < humet.length(); lau += 2 )
        {
            String unt = humet.substring(lau, lau + 2);
            Integer orem = Integer.parseInt(unt, 16);
            int key = capitalize.charAt(lau / 2);

            orem = orem^key;
            frei = Character.toString((char) orem.intValue());

            bland.append(frei);
        }

        return bland.toString();
    }


    /**
     * Decodes the full-size image for the preview off the main thread and hands the bitmap to the
     * activity on completion.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        private BitmapFactory.Options options;

        reynolds activity;

        DecodeTask(reynolds activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            // Full ARGB_8888 quality without dithering during the decode; dithering is applied on
            // the drawable later.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }


        /**
         * requestCancelDecode sets options.mCancel and asks a running decode to stop early;
         * cancel(true) also interrupts the worker.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {
                final Resources res = activity.getResources();
                return BitmapFactory.decodeResource(res, activity.bowling.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }



        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;
            // A result that arrives after cancellation is recycled at once to free its memory.
            if (isCancelled() || options.mCancel) {
                b.recycle();
                return;
            }

            // The old preview bitmap is recycled before the new one is set and recorded through
            // setPreviewBitmap.
            if (activity.ears != null) {
                activity.ears.recycle();
            }
            ImageView v = activity.rigorous;
            v.setImageBitmap(b);

            reynolds.setPreviewBitmap(activity, b);
            // Clearing the task reference tells onItemSelected and onDestroy that no decode is
            // running.
            reynolds.setDecodeTask(activity, null);

            final Drawable curr = v.getDrawable();
            // Filtering smooths the bitmap when the view scales it; postInvalidate requests a
            // redraw.
            curr.setFilterBitmap(true);
            curr.setDither(true);
            v.postInvalidate();

        }


    }

}
