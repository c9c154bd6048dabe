/*
 * Checks how the gallery and the more-apps screen choose, show and count interstitial ads from the
 * slots of a settings record. Each test stores a record at the remote path, starts reynolds and
 * idles the main looper so that the remote read and the ad loads it sets off can finish. In these
 * tests the first slot given to Host.record shows on start, the second after gallery views and the
 * third on call. Results are read from the static shown fields of the ad classes and from the
 * daily show and click counters of Interstitials.
 */
package com.norlato.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Gallery;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Static fields persist from one test to the next while preferences do not, so each static is
     * reset here and the packaged settings are reloaded.
     */
    @Before
    public void noAdShownYet() {
        // The setting keys read below resolve to empty strings until the packaged settings are in
        // the preferences.
        Host.loadSettings();
        InterstitialAd.shown = null;
        com.facebook.ads.InterstitialAd.shown = null;
        // Unity plays count as completed unless a test changes this.
        UnityAds.finishState = UnityAds.FinishState.COMPLETED;
    }

    /** A slot of the network named by the setting: no skip, every call, caps far off. */
    private static String slot(String network, String id, long delay) {
        // Each slot is one comma-separated string: the network's setting, the id, the delay, then
        // five numbers.
        return Host.setting(network) + "," + id + "," + delay + ",0,1,99,5,5";
    }

    /** Starts the gallery with the record fetched from the remote database. */
    private static ActivityController<reynolds> gallery(SettingsRecord record) {
        // The number 9 differs from the packaged one, so on start the remote record replaces the
        // local one, as RemoteSettingsTest shows.
        Host.putRemote(record, 9);
        return startAgain();
    }

    private static ActivityController<reynolds> startAgain() {
        ActivityController<reynolds> controller = Robolectric.buildActivity(reynolds.class).setup();
        // Without idling, the remote read and the ad load callbacks posted to the main looper
        // never run.
        Host.idle();
        return controller;
    }

    /**
     * Asks the adapter for the first view up to 20 times and stops as soon as the gallery has
     * started an activity for a result.
     */
    private static void views(reynolds activity) {
        Gallery gallery = activity.findViewById(R.id.transfer);
        for (int i = 0; i < 20 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
    }

    @Test
    public void directGoogleAdShowsOnceLoadedAndCountsShowsAndLeaving() {
        reynolds activity = gallery(Host.record(slot("dwarf", "unit-direct", 0), "", "")).get();
        assertNotNull(InterstitialAd.shown);
        assertEquals(1, Interstitials.showsToday(activity, Host.setting("indushekhar")));
        assertEquals(1, Interstitials.showsToday(activity, Host.setting("jaimini")));
        InterstitialAd.shown.leaveApplication();
        assertEquals(1, Interstitials.clicksToday(activity, Host.setting("indushekhar")));
        assertEquals(1, Interstitials.clicksToday(activity, Host.setting("jaimini")));
    }

    @Test
    public void directFacebookAdShowsOnceLoadedAndCountsClicks() {
        reynolds activity = gallery(Host.record(slot("devya", "placement-direct", 0), "", "")).get();
        assertNotNull(com.facebook.ads.InterstitialAd.shown);
        com.facebook.ads.InterstitialAd.shown.click();
        assertEquals(1, Interstitials.clicksToday(activity, Host.setting("indushekhar")));
        assertEquals(1, Interstitials.clicksToday(activity, Host.setting("jaimini")));
    }

    @Test
    public void directUnityPlaysCountWhenFinishedOrFailedButNotWhenSkipped() {
        reynolds activity = gallery(Host.record(slot("jasmine", "game#direct", 0), "", "")).get();
        assertEquals(1, Interstitials.clicksToday(activity, Host.setting("indushekhar")));
        UnityAds.finishState = UnityAds.FinishState.SKIPPED;
        startAgain();
        assertEquals(1, Interstitials.clicksToday(activity, Host.setting("indushekhar")));
        UnityAds.finishState = UnityAds.FinishState.ERROR;
        startAgain();
        assertEquals(2, Interstitials.clicksToday(activity, Host.setting("indushekhar")));
        assertEquals(2, Interstitials.clicksToday(activity, Host.setting("jaimini")));
    }

    @Test
    public void anAdSlotQualifiesAfterItsSkipOnItsIntervalAndUnderItsCap() {
        reynolds activity = Robolectric.buildActivity(reynolds.class).setup().get();
        StringBuilder calls = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            calls.append(Interstitials.isDue(activity, "rule", 2L, 3L, 1L) ? 'Y' : 'n');
        }
        assertEquals("nnYnnYn", calls.toString());
        // Once the "clawrule" counter reaches the last argument, 1, the slot is not due even when
        // nothing is skipped and every call qualifies.
        Host.prefs().edit().putLong("clawrule", 1).apply();
        assertFalse(Interstitials.isDue(activity, "rule", 0L, 1L, 1L));
    }

    @Test
    public void dailyShowAndClickCapsStopTheDirectAd() {
        // Compared with slot, the seventh field is 1 here, so the second start shows nothing.
        gallery(Host.record(Host.setting("dwarf") + ",unit-a,0,0,1,99,1,5", "", ""));
        assertNotNull(InterstitialAd.shown);
        InterstitialAd.shown = null;
        startAgain();
        assertNull(InterstitialAd.shown);
        // Number 10 replaces the stored record; unit-b allows five shows but one click, so the
        // click below stops the next start.
        Host.putRemote(Host.record(Host.setting("dwarf") + ",unit-b,0,0,1,99,5,1", "", ""), 10);
        startAgain();
        assertNotNull(InterstitialAd.shown);
        InterstitialAd.shown.leaveApplication();
        InterstitialAd.shown = null;
        startAgain();
        assertNull(InterstitialAd.shown);
    }

    @Test
    public void preloadedAdShowsAfterGalleryViewsThroughTheWaitingScreen() {
        // The slot goes second, so it is preloaded at start instead of shown, and its delay of
        // 1500 is how long the waiting screen stays open.
        ActivityController<reynolds> controller = gallery(Host.record("", slot("dwarf", "unit-preload", 1500), ""));
        reynolds activity = controller.get();
        InterstitialAd preloaded = Interstitials.gmsInterstitialA;
        assertTrue(preloaded.isLoaded());
        views(activity);
        ShadowActivity.IntentForResult waiting = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(jesus.class.getName(), waiting.intent.getComponent().getClassName());
        // The ad stays hidden while jesus is open and shows only when its result comes back.
        assertNull(InterstitialAd.shown);
        jesus wait = Robolectric.buildActivity(jesus.class, waiting.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(wait.isFinishing());
        shadowOf(activity).receiveResult(waiting.intent, shadowOf(wait).getResultCode(), shadowOf(wait).getResultIntent());
        assertSame(preloaded, InterstitialAd.shown);
        assertEquals(1, Interstitials.showsToday(activity, Host.setting("arte")));
        // Pausing and resuming replaces the ad that was shown with a newly loaded one, and
        // destroying the gallery clears the field.
        controller.pause().resume();
        Host.idle();
        assertTrue(Interstitials.gmsInterstitialA != preloaded && Interstitials.gmsInterstitialA.isLoaded());
        controller.destroy();
        assertNull(Interstitials.gmsInterstitialA);
    }

    @Test
    public void preloadedFacebookAndUnityAdsShowAfterGalleryViews() {
        views(gallery(Host.record("", slot("devya", "placement-preload", 0), "")).get());
        assertNotNull(com.facebook.ads.InterstitialAd.shown);
        Host.putRemote(Host.record("", slot("jasmine", "game#preload", 0), ""), 10);
        reynolds activity = startAgain().get();
        // "preload" is the part of the slot id after '#', and the play after the views uses it up.
        assertTrue(UnityAds.isReady("preload"));
        views(activity);
        assertFalse(UnityAds.isReady("preload"));
    }

    @Test
    public void debugModeAndAClearedDrawKeepTheGalleryAdsOff() {
        SettingsRecord debug = Host.record(slot("dwarf", "unit-debug", 0), "", "");
        // A harishchandra equal to the "radisson" setting turns on "presumed", and no ad shows.
        debug.harishchandra = Host.setting("radisson");
        gallery(debug);
        assertTrue(Host.prefs().getBoolean("presumed", false));
        assertNull(InterstitialAd.shown);
        SettingsRecord cleared = Host.record(slot("dwarf", "unit-cleared", 0), "", "");
        // A samyak of 0 sets "opposition" to false and again no ad shows; Host.record sets 99 so
        // that the ads are never cleared.
        cleared.samyak = 0;
        Host.putRemote(cleared, 10);
        startAgain();
        assertFalse(Host.prefs().getBoolean("opposition", true));
        assertNull(InterstitialAd.shown);
    }

    @Test
    public void moreAppsShowsItsOwnDirectAd() {
        // The third slot serves call, and its shows are counted under the "current" key.
        gallery(Host.record("", "", slot("dwarf", "unit-more", 0)));
        call more = Robolectric.buildActivity(call.class).setup().get();
        Host.idle();
        assertNotNull(InterstitialAd.shown);
        assertEquals(1, Interstitials.showsToday(more, Host.setting("current")));
    }
}
