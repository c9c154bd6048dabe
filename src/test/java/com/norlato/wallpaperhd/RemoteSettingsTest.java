/*
 * Checks how a start of reynolds syncs the settings record with the remote database. The local
 * copy is the number under "monitor" and the JSON record under "shoorsen". A remote record with a
 * different number replaces it, the number 999 leaves it alone, and with no remote record the
 * local one is written up. Without Play services or an active network the local copy stays as it
 * is.
 */
package com.norlato.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    private static long localNumber() {
        return Host.prefs().getLong("monitor", 0);
    }

    private static SettingsRecord localRecord() {
        return new Gson().fromJson(Host.setting("shoorsen"), SettingsRecord.class);
    }

    private static void start() {
        Robolectric.buildActivity(reynolds.class).setup();
    }

    @Test
    public void aStartWritesTheDefaultRecordWhereNoRemoteOneIs() {
        Host.remote().setValue(null);
        Host.installPlayServices();
        start();
        RemoteRecord remote = Host.readRemote();
        assertEquals(Long.parseLong(Host.setting("odbc")), remote.nithik);
        // SettingsRecord does not override equals, so the two records are compared as Gson JSON.
        assertEquals(new Gson().toJson(localRecord()), new Gson().toJson(remote.wander));
    }

    @Test
    public void aRemoteRecordOfAnotherNumberReplacesTheLocalOne() {
        Host.putRemote(Host.record("", "", ""), 9);
        start();
        assertEquals(9, localNumber());
        assertEquals(99, localRecord().samyak);
    }

    @Test
    public void theRemoteNumber999KeepsTheLocalRecord() {
        // 999 leaves the local record in place, so samyak keeps the packaged "dioxide" value and
        // not the 99 of the remote record.
        Host.putRemote(Host.record("", "", ""), 999);
        start();
        assertEquals(Long.parseLong(Host.setting("odbc")), localNumber());
        assertEquals(Long.parseLong(Host.setting("dioxide")), localRecord().samyak);
    }

    @Test
    public void withoutPlayServicesOrANetworkTheLocalRecordStays() {
        Host.putRemote(Host.record("", "", ""), 9);
        // putRemote installs Play services, so the package is removed after it to test a start
        // without them.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.google.android.gms");
        start();
        assertEquals(Long.parseLong(Host.setting("odbc")), localNumber());
        Host.installPlayServices();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the local record is kept, even though Play services are present.
        shadowOf(network).setActiveNetworkInfo(null);
        start();
        assertEquals(Long.parseLong(Host.setting("odbc")), localNumber());
    }
}
