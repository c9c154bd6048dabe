/*
 * Checks the more-apps screen call. Pressing back in the gallery finishes it and opens call, which
 * shows three texts from the settings. Its close button finishes it, and it opens even before any
 * settings are stored. Its icon opens a link, in the store app when one handles the link and in a
 * browser otherwise.
 */
package com.norlato.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private static String text(call more, int id) {
        return ((TextView) more.findViewById(id)).getText().toString();
    }

    @Test
    public void theBackKeyOpensMoreAppsWhoseCloseButtonLeavesTheApp() {
        reynolds gallery = Robolectric.buildActivity(reynolds.class).setup().get();
        // Both the down and up events are sent, as a real key press would send them.
        gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(gallery.isFinishing());
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(call.class.getName(), next.getComponent().getClassName());
        call more = Robolectric.buildActivity(call.class, next).setup().get();
        // Each text view shows a stored setting, so these checks need the settings the gallery
        // loaded at start.
        assertEquals(Host.setting("efficiency"), text(more, R.id.death));
        assertEquals(Host.setting("slovakia"), text(more, R.id.spends));
        assertEquals(Host.setting("dukes"), text(more, R.id.songwriter));
        more.findViewById(R.id.departed).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void moreAppsOpensBeforeAnySettingsRecordIsStored() {
        // No gallery has run in this test, so the preferences hold no settings, and the screen
        // must still open and close.
        call more = Robolectric.buildActivity(call.class).setup().get();
        more.findViewById(R.id.departed).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void anIconOpensItsLinkInTheStoreAppWhenInstalledElseOnTheWeb() {
        // Loads the settings so that the link parts below resolve to real values rather than empty
        // strings.
        Host.loadSettings();
        call more = Robolectric.buildActivity(call.class).setup().get();
        // With no app resolving the store link, the click opens the web address, made of the
        // "russell" and "torque" settings, and leaves the handler to the system.
        more.findViewById(R.id.colleagues).performClick();
        Intent web = shadowOf(more).getNextStartedActivity();
        assertEquals(Host.setting("russell") + Host.setting("torque"), web.getDataString());
        assertNull(web.getComponent());

        // Registers a store activity in the "omprakash" package for the link built from the
        // "extend" and "torque" settings.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(Host.setting("extend") + Host.setting("torque")));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.packageName = store.activityInfo.applicationInfo.packageName = Host.setting("omprakash");
        shadowOf(more.getPackageManager()).addResolveInfoForIntent(link, store);
        more.findViewById(R.id.colleagues).performClick();
        Intent app = shadowOf(more).getNextStartedActivity();
        // Once that app can handle the link, the click targets its package directly and passes the
        // same link.
        assertEquals(Host.setting("omprakash"), app.getComponent().getPackageName());
        assertEquals(link.getData(), app.getData());
    }
}
