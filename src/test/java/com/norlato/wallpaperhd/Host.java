package com.norlato.wallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: the app's preferences, the device's Play services and the remote record.
 */
final class Host {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("laminated", Context.MODE_PRIVATE);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    /** The packaged settings, as a first start of the gallery loads them. */
    static void loadSettings() {
        if (setting("memoir").isEmpty()) {
            Robolectric.buildActivity(reynolds.class).setup();
        }
    }

    static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static DatabaseReference remote() {
        loadSettings();
        return FirebaseDatabase.getInstance().getReference(setting("memoir") + setting("tesco"));
    }

    /** Puts the record at the remote path under the given number, with Play services installed. */
    static void putRemote(SettingsRecord record, long number) {
        RemoteRecord remote = new RemoteRecord();
        remote.wander = record;
        remote.nithik = number;
        remote().setValue(remote);
        installPlayServices();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RemoteRecord readRemote() {
        final RemoteRecord[] read = new RemoteRecord[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                read[0] = dataSnapshot.getValue(RemoteRecord.class);
            }

            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return read[0];
    }

    /** A record whose draw never clears the ads, with the given gallery and call slots. */
    static SettingsRecord record(String nascar21, String nascar22, String nascar41) {
        loadSettings();
        SettingsRecord record = new SettingsRecord();
        record.samyak = 99;
        record.ridiculous = 3;
        record.craps = 3;
        record.harishchandra = setting("licensee");
        record.nascar21 = nascar21;
        record.nascar22 = nascar22;
        record.nascar41 = nascar41;
        return record;
    }
}
