/*
 * Shows interstitial ads from Google, Facebook or Unity and keeps daily show and click counters in
 * the "laminated" preferences. There are two ways to show an ad. loadAndShow requests one and
 * shows it once it loads. preload requests one to keep; the caller then checks it with isPreloaded
 * and shows it with showPreloaded. A nonzero delay starts the jesus screen for a result, and
 * onResult calls showAd only when that screen returns requestCode with RESULT_OK. Counter keys
 * join a prefix, the day's date without dashes and a slot id; each count also adds to a total
 * under the "jaimini" id.
 */
package com.norlato.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static helper for Google, Facebook and Unity interstitials. All state is shared across calls, so
 * init and setNetwork must run before any loader, because a null dateSeparator or adType makes the
 * later string work throw. Every method uses the "laminated" preferences file, and toasts appear
 * only when its "presumed" flag is true.
 */
public class Interstitials
{
  /**
   * Lowercased network name set by setNetwork. Loaders compare it against gmsType, fbType and
   * unityType in that order, so if two stored types are equal the earlier branch wins.
   */
  private static String adType;
  /**
   * Network names are read by init from "devya", "dwarf" and "jasmine". fbType doubles as init's
   * guard, because init runs its body only while fbType is null.
   */
  private static String fbType;
  private static String gmsType;
  private static String unityType;
  /**
   * Serves as the default for preference reads and as the text that replaces dashes when date keys
   * are built.
   */
  private static String emptyText;
  /**
   * Set by loadAndShow. Its listener click counts, and the Unity finish counts in both loaders,
   * are keyed by this id.
   */
  public static String directSlotId;
  private static String pendingKey;
  /**
   * Read from "mens" and appended to logged load errors.
   */
  private static String errorSuffix;
  /**
   * Stays null until init runs. The dashes in java.sql.Date text are removed with it to form the
   * yyyymmdd part of every counter key.
   */
  private static String dateSeparator;
  /**
   * The A instances, gmsInterstitialA and qualities come from preload, which preloads an ad to show
   * later. The B instances and original come from loadAndShow, which shows its ad as soon as it loads.
   * directShow picks between the two sets in showAd.
   */
  private static InterstitialAd fbInterstitialA;
  private static InterstitialAd fbInterstitialB;
  /**
   * Almost every method reassigns this to the passed activity's "laminated" file, so listeners and
   * showAd read whichever handle was stored last.
   */
  private static SharedPreferences prefs;
  private static AdRequest adRequest;
  public static com.google.android.gms.ads.InterstitialAd gmsInterstitialA;
  private static com.google.android.gms.ads.InterstitialAd gmsInterstitialB;
  /**
   * Slot id from preload. Google and Facebook clicks on preloaded ads are counted under it.
   */
  public static String preloadSlotId;
  public static String limousines;
  /**
   * Set to false by showPreloaded and to true by showDirect; showAd reads it to choose the loadAndShow set or
   * the preload set.
   */
  private static boolean directShow;
  /**
   * Set only in showPreloaded. The toasts in isPreloaded and showAd go through it.
   */
  private static Context appContext;
  private static String spellValue;
  /**
   * Game and placement ids split from the Unity id: wellbutrin and original for loadAndShow, jenny and
   * qualities for preload.
   */
  public static String wellbutrin = "";
  public static String jenny = "";
  public static String original = "";
  public static String qualities = "";
  /**
   * Activity of the latest load request. isPreloaded and showPreloaded compare class names against
   * it, and the Unity and showAd calls use it.
   */
  private static Activity currentActivity;
  private static Context toastContext;
  /**
   * Goes up by one on every load request; isPreloaded reports nothing ready while it is zero.
   */
  private static int loadAttempts;
  /**
   * Parsed in init from "performer", falling back to the "spell" value. It starts the waiting
   * screen and is matched in onResult.
   */
  private static int requestCode;
  /**
   * Activity passed to showPreloaded; it starts the waiting screen for that path.
   */
  private static Activity launchActivity;
  /**
   * Slot id passed to the latest showPreloaded or showDirect call.
   */
  public static String align;

  public static void setNetwork(String paramString)
  {
    // Only adType is lowercased; the stored types are compared unchanged, so a stored type with
    // capitals never matches.
    adType = paramString.toLowerCase();
  }

  /**
   * Runs only on the first call, while fbType is still null. Later calls keep the first activity's
   * values.
   */
  public static void init(Activity paramActivity)
  {
    if (fbType == null)
    {
      prefs = paramActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
      loadAttempts = 0;
      emptyText = "";
      errorSuffix = prefs.getString("mens", emptyText);
      spellValue = prefs.getString("spell", emptyText);
      fbType = prefs.getString("devya", emptyText);
      gmsType = prefs.getString("dwarf", emptyText);
      unityType = prefs.getString("jasmine", emptyText);
      // Integer.parseInt throws NumberFormatException if neither value is an integer. init does
      // not catch it.
      requestCode = Integer.parseInt(prefs.getString("performer", spellValue));
      dateSeparator = "-";
    }
  }

  /**
   * Returns today's show count for the key, as written by showPreloaded and showDirect. The key is
   * "chevelle", then the java.sql.Date text in yyyymmdd form with the dashes removed, then
   * paramString, so the count starts again at zero each local calendar day.
   */
  public static long showsToday(Activity paramActivity, String paramString)
  {
    String str = "chevelle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyText) + paramString;
    prefs = paramActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
    // Returns 0 when nothing has been counted today under this key.
    return Long.valueOf(prefs.getLong(str, 0L));
  }

  /**
   * Uses the same key scheme as showsToday with the "customise" prefix. It reads the click and
   * finish counts that the load listeners write, and returns 0 when there are none.
   */
  public static long clicksToday(Activity paramActivity, String paramString)
  {
    String str = "customise" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyText) + paramString;
    prefs = paramActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
    return Long.valueOf(prefs.getLong(str, 0L));
  }

  // Counts a call for the given key and reports whether this call falls on the show interval.
  public static Boolean isDue(Activity paramActivity, String paramString, Long paramLong1, Long paramLong2, Long paramLong3)
  {
    prefs = paramActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
    SharedPreferences.Editor localEditor = prefs.edit();
    String str = "semantics" + paramString;
    // The counter is saved before the check, so every call adds one whether or not it returns
    // true.
    Long localLong1 = Long.valueOf(1L + prefs.getLong(str, 0L));
    localEditor.putLong(str, localLong1.longValue());
    localEditor.apply();
    prefs = paramActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
    Long localLong2 = prefs.getLong("claw" + paramString, 0L);
    // Holds the count minus paramLong1 minus one. With paramLong1 = 2 and paramLong2 = 3, counts 1
    // and 2 fail the first test, count 3 gives 0 % 3 == 0 (true), counts 4 and 5 fail, and count 6
    // passes again.
    Long localLong3 = localLong1 - paramLong1 - 1L;
    // The "claw" value must stay below paramLong3. paramLong2 = 0 throws ArithmeticException only
    // once the count exceeds paramLong1, because && stops before the modulo otherwise.
    if ((localLong1.longValue() > paramLong1.longValue()) && (localLong3.longValue() % paramLong2.longValue() == 0L) && (localLong2.longValue() < paramLong3.longValue()))
      return Boolean.valueOf(true);
    return Boolean.valueOf(false);
  }

  /**
   * Loads an interstitial and shows it as soon as it is ready. Google goes through showDirect, so a
   * nonzero paramLong first shows the waiting screen. Facebook shows directly, with no delay and
   * no show count. The catch covers only failures raised during this call, not those in listener
   * callbacks.
   */
  public static void loadAndShow(final String paramString1, Activity paramActivity, final Long paramLong, final String paramString2)
  {
    // Assigned before the try so that the catch can read the "presumed" flag.
    prefs = paramActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
    try
    {
      currentActivity = paramActivity;
      toastContext = paramActivity;
      directSlotId = paramString2;
      limousines = paramString2;
      pendingKey = pendingKey;
      // A nonzero value lets isPreloaded look at the instances.
      loadAttempts += 1;
      // If setNetwork never ran, adType is null; the NullPointerException lands in this method's
      // catch.
      if (adType.equals(gmsType))
      {
        gmsInterstitialB = new com.google.android.gms.ads.InterstitialAd(paramActivity);
        gmsInterstitialB.setAdUnitId(paramString1);
        adRequest = new AdRequest.Builder().build();
        gmsInterstitialB.setAdListener(new AdListener()
        {
          public void onAdLoaded()
          {
            // The field is checked again because release may have cleared it before the load
            // finished.
            if (gmsInterstitialB != null)
              Interstitials.showDirect(currentActivity, paramLong, paramString2);
          }

          public void onAdClosed()
          {
          }

          public void onAdFailedToLoad(int paramAnonymousInt)
          {
            // Reports the error code followed by errorSuffix.
            System.out.println(paramAnonymousInt + errorSuffix);
            if (prefs.getBoolean("presumed", false))
              Toast.makeText(toastContext, paramAnonymousInt + errorSuffix, 1).show();
          }

          // Leaving the app counts as a click: today's "customise" counts for directSlotId and for the
          // "jaimini" total each go up by one.
          public void onAdLeftApplication()
          {
            SharedPreferences.Editor localEditor = prefs.edit();
            String str = new Date(System.currentTimeMillis()).toString();
            String b = "customise" + str.replace(dateSeparator, emptyText) + directSlotId;
            localEditor.putLong(b, 1L + prefs.getLong(b, 0L));
            String c = "customise" + str.replace(dateSeparator, emptyText) + prefs.getString("jaimini", emptyText);
            localEditor.putLong(c, 1L + prefs.getLong(c, 0L));
            localEditor.apply();
            Interstitials.prefs = currentActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
          }

          public void onAdOpened()
          {
          }
        });
        gmsInterstitialB.loadAd(adRequest);
      }
      else if (adType.equals(fbType))
      {
        // fbInterstitialB is replaced on each call; onAdLoaded reads the field, so it shows the
        // newest instance.
        fbInterstitialB = new InterstitialAd(paramActivity, paramString1);
        fbInterstitialB.setAdListener(new InterstitialAdListener()
        {
          public void onError(Ad paramAnonymousAd, AdError paramAnonymousAdError)
          {
            System.out.println(paramAnonymousAdError.getErrorMessage());
            if (prefs.getBoolean("presumed", false))
              Toast.makeText(toastContext, paramAnonymousAdError.getErrorMessage(), 1).show();
          }

          public void onAdLoaded(Ad paramAnonymousAd)
          {
            if (fbInterstitialB != null)
              fbInterstitialB.show();
          }

          public void onAdClicked(Ad paramAnonymousAd)
          {
            // Counts a Facebook click the same way the Google listener counts leaving the app.
            SharedPreferences.Editor localEditor = prefs.edit();
            String str = new Date(System.currentTimeMillis()).toString();
            String b = "customise" + str.replace(dateSeparator, emptyText) + directSlotId;
            localEditor.putLong(b, 1L + prefs.getLong(b, 0L));
            String c = "customise" + str.replace(dateSeparator, emptyText) + prefs.getString("jaimini", emptyText);
            localEditor.putLong(c, 1L + prefs.getLong(c, 0L));
            localEditor.apply();
            Interstitials.prefs = currentActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
          }

          public void onLoggingImpression(Ad paramAnonymousAd)
          {
          }

          public void onInterstitialDisplayed(Ad paramAnonymousAd)
          {
          }

          public void onInterstitialDismissed(Ad paramAnonymousAd)
          {
          }
        });
        fbInterstitialB.loadAd();
      }
      else if (adType.equals(unityType))
      {
        // The Unity id is given as "gameId#placementId".
        String[] arrayOfString = paramString1.split("#");
        wellbutrin = "";
        original = "";
        // Any other split result leaves both ids empty and, when "presumed" is set, shows the
        // "gambheer" text. A network name that matches none of the three branches does nothing in
        // this method.
        if (arrayOfString.length == 2)
        {
          wellbutrin = arrayOfString[0];
          original = arrayOfString[1];
          // If the placement is already ready, initialize is skipped and this call shows nothing.
          if (!UnityAds.isReady(original))
            UnityAds.initialize(currentActivity, wellbutrin, new IUnityAdsListener()
            {
              public void onUnityAdsReady(String paramAnonymousString)
              {
                // original is read when the callback runs, so a later loadAndShow or isPreloaded
                // that changes it decides whether the show happens.
                if (paramAnonymousString.equals(original))
                  UnityAds.show(currentActivity, original);
              }

              public void onUnityAdsStart(String paramAnonymousString)
              {
              }

              public void onUnityAdsFinish(String paramAnonymousString, UnityAds.FinishState paramAnonymousFinishState)
              {
                // COMPLETED and ERROR each add one to the directSlotId and "jaimini" counts;
                // SKIPPED returns without counting.
                if (paramAnonymousFinishState == UnityAds.FinishState.COMPLETED)
                {
                  SharedPreferences.Editor localEditor = prefs.edit();
                  String str = new Date(System.currentTimeMillis()).toString();
                  String b = "customise" + str.replace(dateSeparator, emptyText) + directSlotId;
                  localEditor.putLong(b, 1L + prefs.getLong(b, 0L));
                  String c = "customise" + str.replace(dateSeparator, emptyText) + prefs.getString("jaimini", emptyText);
                  localEditor.putLong(c, 1L + prefs.getLong(c, 0L));
                  localEditor.apply();
                  Interstitials.prefs = currentActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
                }
                else
                {
                  if (paramAnonymousFinishState == UnityAds.FinishState.SKIPPED)
                    return;
                  if (paramAnonymousFinishState == UnityAds.FinishState.ERROR)
                  {
                    SharedPreferences.Editor localEditor = prefs.edit();
                    String str = new Date(System.currentTimeMillis()).toString();
                    String b = "customise" + str.replace(dateSeparator, emptyText) + directSlotId;
                    localEditor.putLong(b, 1L + prefs.getLong(b, 0L));
                    String c = "customise" + str.replace(dateSeparator, emptyText) + prefs.getString("jaimini", emptyText);
                    localEditor.putLong(c, 1L + prefs.getLong(c, 0L));
                    localEditor.apply();
                    Interstitials.prefs = currentActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
                  }
                }
              }

              public void onUnityAdsError(UnityAds.UnityAdsError paramAnonymousUnityAdsError, String paramAnonymousString)
              {
                System.out.println(paramAnonymousString);
                if (prefs.getBoolean("presumed", false))
                  Toast.makeText(toastContext, paramAnonymousString, 1).show();
              }
            }
                    , prefs.getBoolean("presumed", false));
        }
        else if (prefs.getBoolean("presumed", false))
          Toast.makeText(toastContext, prefs.getString("gambheer", emptyText), 1).show();
      }
    }
    catch (Exception localException)
    {
      // Exceptions thrown synchronously by any branch end here, including parse or null failures.
      System.out.println(localException.getMessage());
      if (prefs.getBoolean("presumed", false))
        Toast.makeText(toastContext, localException.getMessage(), 1).show();
    }
  }

  /**
   * Preloads an interstitial without showing it; showPreloaded shows it later through showAd. The
   * structure matches loadAndShow, but Google and Facebook clicks are counted under preloadSlotId, and nothing
   * is shown when Unity becomes ready.
   */
  public static void preload(final String paramString1, Activity paramActivity, final String paramString2)
  {
    prefs = paramActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
    try
    {
      currentActivity = paramActivity;
      toastContext = paramActivity;
      pendingKey = pendingKey;
      // Google and Facebook clicks on this preloaded ad are counted under this id.
      preloadSlotId = paramString2;
      limousines = paramString2;
      loadAttempts += 1;
      if (adType.equals(gmsType))
      {
        gmsInterstitialA = new com.google.android.gms.ads.InterstitialAd(paramActivity);
        gmsInterstitialA.setAdUnitId(paramString1);
        adRequest = new AdRequest.Builder().build();
        gmsInterstitialA.setAdListener(new AdListener()
        {
          // Nothing is shown on load; callers poll isPreloaded and then call showPreloaded.
          public void onAdLoaded()
          {
          }

          public void onAdClosed()
          {
          }

          public void onAdFailedToLoad(int paramAnonymousInt)
          {
            // Preload errors go to the log under the "pitching" tag, not to standard output as in
            // loadAndShow.
            Log.e("pitching", paramAnonymousInt + errorSuffix);
            if (prefs.getBoolean("presumed", false))
              Toast.makeText(toastContext, paramAnonymousInt + errorSuffix, 1).show();
          }

          public void onAdLeftApplication()
          {
            SharedPreferences.Editor localEditor = prefs.edit();
            String str = new Date(System.currentTimeMillis()).toString();
            String b = "customise" + str.replace(dateSeparator, emptyText) + preloadSlotId;
            localEditor.putLong(b, 1L + prefs.getLong(b, 0L));
            String c = "customise" + str.replace(dateSeparator, emptyText) + prefs.getString("jaimini", emptyText);
            localEditor.putLong(c, 1L + prefs.getLong(c, 0L));
            localEditor.apply();
            Interstitials.prefs = currentActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
          }

          public void onAdOpened()
          {
          }
        });
        gmsInterstitialA.loadAd(adRequest);
      }
      else if (adType.equals(fbType))
      {
        fbInterstitialA = new InterstitialAd(paramActivity, paramString1);
        fbInterstitialA.setAdListener(new InterstitialAdListener()
        {
          public void onError(Ad paramAnonymousAd, AdError paramAnonymousAdError)
          {
            Log.e("pitching", paramAnonymousAdError.getErrorMessage() + errorSuffix);
            if (prefs.getBoolean("presumed", false))
              Toast.makeText(toastContext, paramAnonymousAdError.getErrorMessage(), 1).show();
          }

          // The ad stays loaded until showAd shows fbInterstitialA.
          public void onAdLoaded(Ad paramAnonymousAd)
          {
          }

          public void onAdClicked(Ad paramAnonymousAd)
          {
            SharedPreferences.Editor localEditor = prefs.edit();
            String str = new Date(System.currentTimeMillis()).toString();
            String b = "customise" + str.replace(dateSeparator, emptyText) + preloadSlotId;
            localEditor.putLong(b, 1L + prefs.getLong(b, 0L));
            String c = "customise" + str.replace(dateSeparator, emptyText) + prefs.getString("jaimini", emptyText);
            localEditor.putLong(c, 1L + prefs.getLong(c, 0L));
            localEditor.apply();
            Interstitials.prefs = currentActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
          }

          public void onLoggingImpression(Ad paramAnonymousAd)
          {
          }

          public void onInterstitialDisplayed(Ad paramAnonymousAd)
          {
          }

          public void onInterstitialDismissed(Ad paramAnonymousAd)
          {
          }
        });
        fbInterstitialA.loadAd();
      }
      else if (adType.equals(unityType))
      {
        // The Unity id is given as "gameId#placementId".
        String[] arrayOfString = paramString1.split("#");
        jenny = "";
        qualities = "";
        // With any other split result, jenny and qualities stay empty and this method shows no
        // toast.
        if (arrayOfString.length == 2)
        {
          jenny = arrayOfString[0];
          qualities = arrayOfString[1];
          if (!UnityAds.isReady(qualities))
            UnityAds.initialize(currentActivity, jenny, new IUnityAdsListener()
            {
              // Readiness is checked later through UnityAds.isReady(qualities) in isPreloaded.
              public void onUnityAdsReady(String paramAnonymousString)
              {
              }

              public void onUnityAdsStart(String paramAnonymousString)
              {
              }

              public void onUnityAdsFinish(String paramAnonymousString, UnityAds.FinishState paramAnonymousFinishState)
              {
                if (paramAnonymousFinishState == UnityAds.FinishState.COMPLETED)
                {
                  SharedPreferences.Editor localEditor = prefs.edit();
                  String str = new Date(System.currentTimeMillis()).toString();
                  // As in loadAndShow, Unity finish counts are keyed by directSlotId, not
                  // preloadSlotId.
                  String b = "customise" + str.replace(dateSeparator, emptyText) + directSlotId;
                  localEditor.putLong(b, 1L + prefs.getLong(b, 0L));
                  String c = "customise" + str.replace(dateSeparator, emptyText) + prefs.getString("jaimini", emptyText);
                  localEditor.putLong(c, 1L + prefs.getLong(c, 0L));
                  localEditor.apply();
                  Interstitials.prefs = currentActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
                }
                else
                {
                  if (paramAnonymousFinishState == UnityAds.FinishState.SKIPPED)
                    return;
                  if (paramAnonymousFinishState == UnityAds.FinishState.ERROR)
                  {
                    SharedPreferences.Editor localEditor = prefs.edit();
                    String str = new Date(System.currentTimeMillis()).toString();
                    String b = "customise" + str.replace(dateSeparator, emptyText) + directSlotId;
                    localEditor.putLong(b, 1L + prefs.getLong(b, 0L));
                    String c = "customise" + str.replace(dateSeparator, emptyText) + prefs.getString("jaimini", emptyText);
                    localEditor.putLong(c, 1L + prefs.getLong(c, 0L));
                    localEditor.apply();
                    Interstitials.prefs = currentActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
                  }
                }
              }

              public void onUnityAdsError(UnityAds.UnityAdsError paramAnonymousUnityAdsError, String paramAnonymousString)
              {
                System.out.println(paramAnonymousString);
                if (prefs.getBoolean("presumed", false))
                  Toast.makeText(toastContext, paramAnonymousString, 1).show();
              }
            }
                    , prefs.getBoolean("presumed", false));
        }
      }
      else if (prefs.getBoolean("presumed", false))
        Toast.makeText(toastContext, toastContext.getSharedPreferences("laminated", Context.MODE_PRIVATE).getString("gambheer", emptyText), 1).show();
    }
    catch (Exception localException)
    {
      System.out.println(localException.getMessage());
      Log.e("pitching", localException.getMessage() + errorSuffix);
      if (prefs.getBoolean("presumed", false))
        Toast.makeText(toastContext, localException.getMessage(), 1).show();
    }
  }

  /**
   * True only when the ad preloaded by preload is ready and paramActivity has the same class
   * name as the activity that requested it. Returns false before any load request, for an unknown
   * network, and on any exception.
   */
  public static boolean isPreloaded(Activity paramActivity)
  {
    boolean bool = false;
    // Checked before prefs is touched, so a null argument returns false without reading
    // preferences.
    if ((currentActivity == null) || (paramActivity == null))
      return bool;
    prefs = paramActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
    // Comparing class names means another instance of the same activity class also passes.
    if (!currentActivity.getLocalClassName().equals(paramActivity.getLocalClassName()))
      return bool;
    try
    {
      if (loadAttempts == 0)
        return bool;
      if (adType.equals(gmsType))
      {
        if (gmsInterstitialA == null)
          return bool;
        return gmsInterstitialA.isLoaded();
      }
      if (adType.equals(fbType))
      {
        if (fbInterstitialA == null)
          return bool;
        return fbInterstitialA.isAdLoaded();
      }
      if (adType.equals(unityType))
      {
        // Clears the loadAndShow Unity ids as a side effect; the direct path in showAd reads original.
        wellbutrin = "";
        original = "";
        // Reports only the Unity placement's readiness; the Google and Facebook instances are not
        // consulted here.
        return UnityAds.isReady(qualities);
      }
      if (prefs.getBoolean("presumed", false))
        Toast.makeText(appContext, prefs.getString("gambheer", emptyText), 1).show();
      return bool;
    }
    catch (Exception localException)
    {
      Log.e("pitching", localException.getMessage() + errorSuffix);
      if (prefs.getBoolean("presumed", false))
        Toast.makeText(appContext, localException.getMessage(), 1).show();
    }
    return bool;
  }

  /**
   * Shows the ad that preload kept, either now or after the waiting screen. If the class name
   * differs from currentActivity, it shows the "shark" text and records nothing. Otherwise it adds
   * one show to today's count for paramString and to the "jaimini" total. With a nonzero paramLong
   * it starts jesus, and the ad then appears only through onResult. A null currentActivity throws
   * inside the try and is handled by the catch.
   */
  public static void showPreloaded(Activity paramActivity, long paramLong, String paramString)
  {
    prefs = paramActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
    // Set before the try. showAd reads it when it runs, so a showDirect call between here and
    // onResult switches showAd to the loadAndShow set.
    directShow = false;
    try
    {
      launchActivity = paramActivity;
      // Assigned before the class check so that the mismatch toast and the catch have a context.
      appContext = paramActivity.getApplicationContext();
      if (!currentActivity.getLocalClassName().equals(launchActivity.getLocalClassName()))
      {
        if (prefs.getBoolean("presumed", false))
          Toast.makeText(appContext, prefs.getString("shark", emptyText), 1).show();
        return;
      }
      align = paramString;
      SharedPreferences.Editor localEditor = prefs.edit();
      String str = new Date(System.currentTimeMillis()).toString();
      String a = "chevelle" + str.replace(dateSeparator, emptyText) + paramString;
      localEditor.putLong(a, 1L + prefs.getLong(a, 0L));
      String c = "chevelle" + str.replace(dateSeparator, emptyText) + prefs.getString("jaimini", emptyText);
      localEditor.putLong(c, 1L + prefs.getLong(c, 0L));
      localEditor.apply();
      prefs = paramActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
      if (paramLong != 0L)
      {
        // Passes the delay in milliseconds as "corrosion" and the "hanna" preference text as the
        // screen message.
        Intent localIntent = new Intent(appContext, jesus.class);
        localIntent.putExtra("corrosion", paramLong);
        localIntent.putExtra("hanna", prefs.getString("hanna", emptyText));
        launchActivity.startActivityForResult(localIntent, requestCode);
      }
      else
        showAd();
    }
    catch (Exception localException)
    {
      Log.e("pitching", localException.getMessage() + errorSuffix);
      if (prefs.getBoolean("presumed", false))
        Toast.makeText(appContext, localException.getMessage(), 1).show();
    }
  }

  /**
   * Direct-show counterpart of showPreloaded, called from the Google listener in loadAndShow. It uses
   * currentActivity and toastContext as set by loadAndShow and skips the class-name check.
   */
  public static void showDirect(Activity paramActivity, long paramLong, String paramString)
  {
    // paramActivity is used only for preferences; the intent and the launch use toastContext and
    // currentActivity.
    prefs = paramActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
    directShow = true;
    try
    {
      align = paramString;
      SharedPreferences.Editor localEditor = prefs.edit();
      String str = new Date(System.currentTimeMillis()).toString();
      String a = "chevelle" + str.replace(dateSeparator, emptyText) + paramString;
      localEditor.putLong(a, 1L + prefs.getLong(a, 0L));
      String c = "chevelle" + str.replace(dateSeparator, emptyText) + prefs.getString("jaimini", emptyText);
      localEditor.putLong(c, 1L + prefs.getLong(c, 0L));
      localEditor.apply();
      prefs = paramActivity.getSharedPreferences("laminated", Context.MODE_PRIVATE);
      if (paramLong != 0L)
      {
        // Sets "brooke" to "corporate" while the waiting screen is up; showAd overwrites it with
        // "jerseys" when the ad is shown.
        prefs.edit().putString("brooke", prefs.getString("corporate", emptyText)).apply();
        // Mirrors showPreloaded's intent, so jesus receives the same delay and message extras.
        Intent localIntent = new Intent(toastContext, jesus.class);
        localIntent.putExtra("corrosion", paramLong);
        localIntent.putExtra("hanna", prefs.getString("hanna", emptyText));
        currentActivity.startActivityForResult(localIntent, requestCode);
      }
      else
        showAd();
    }
    catch (Exception localException)
    {
      if (prefs.getBoolean("presumed", false))
        Toast.makeText(toastContext, localException.getMessage(), 1).show();
    }
  }

  /**
   * Google instances are only dereferenced. Facebook instances get destroy called while the fields
   * keep their references. Unity has nothing to release, and a null adType skips all branches.
   */
  public static void release(Activity paramActivity)
  {
    try
    {
      if (adType != null)
      {
        if (adType.equals(gmsType))
        {
          if (gmsInterstitialA != null)
            gmsInterstitialA = null;
          if (gmsInterstitialB != null)
            gmsInterstitialB = null;
        }
        else if (adType.equals(fbType))
        {
          if (fbInterstitialA != null)
            fbInterstitialA.destroy();
          if (fbInterstitialB != null)
            fbInterstitialB.destroy();
        }
        else if ((!adType.equals(unityType)) && (prefs.getBoolean("presumed", false)))
        {
          Toast.makeText(paramActivity, prefs.getString("gambheer", emptyText), 1).show();
        }
      }
    }
    catch (Exception localException)
    {
      Log.e("pitching", localException.getMessage());
      if (prefs.getBoolean("presumed", false))
        Toast.makeText(paramActivity, localException.getMessage(), 1).show();
    }
  }

  /**
   * paramInt2 is RESULT_OK only after the jesus timer finishes. Leaving the screen early gives the
   * default RESULT_CANCELED, so no ad is shown.
   */
  static void onResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if ((paramInt1 == requestCode) && (paramInt2 == Activity.RESULT_OK))
      showAd();
  }

  /**
   * Picks the loadAndShow set when directShow is true, otherwise the preload set. It writes the
   * "jerseys" value to "brooke" just before it shows the ad.
   */
  static void showAd()
  {
    try
    {
      String str = prefs.getString("jerseys", emptyText);
      if (adType.equals(gmsType))
      {
        if (directShow)
        {
          // A null instance means nothing is shown and "brooke" is left unchanged.
          if (gmsInterstitialB != null)
          {
            prefs.edit().putString("brooke", str).apply();
            gmsInterstitialB.show();
          }
        }
        else if (gmsInterstitialA != null)
        {
          prefs.edit().putString("brooke", str).apply();
          gmsInterstitialA.show();
        }
      }
      else if (adType.equals(fbType))
      {
        if (directShow)
        {
          if (fbInterstitialB != null)
          {
            prefs.edit().putString("brooke", str).apply();
            fbInterstitialB.show();
          }
        }
        else if (fbInterstitialA != null)
        {
          prefs.edit().putString("brooke", str).apply();
          fbInterstitialA.show();
        }
      }
      else if (adType.equals(unityType))
      {
        if (directShow)
        {
          prefs.edit().putString("brooke", str).apply();
          // Unity shows without a readiness check, so the result depends on UnityAds for a
          // placement that is not ready or is empty.
          UnityAds.show(currentActivity, original);
          return;
        }
        prefs.edit().putString("brooke", str).apply();
        UnityAds.show(currentActivity, qualities);
      }
      else if (prefs.getBoolean("presumed", false))
        Toast.makeText(appContext, prefs.getString("gambheer", emptyText), 1).show();
    }
    catch (Exception localException)
    {
      Log.e("pitching", localException.getMessage());
      if (prefs.getBoolean("presumed", false))
        Toast.makeText(appContext, localException.getMessage(), 1).show();
    }
  }
}
