/*
 * Robolectric tests that drive the app the way native code would. send passes an id to every
 * module through ModuleProvider, and the tests check the answers along with log lines written by
 * the stubbed libraries. Each test first sets up PrivacyDialogActivity, then builds AppActivity
 * from the Intent that activity started, and runs the pending main-looper tasks.
 */
package com.fenvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;
import com.fenvabex.libmoduoversea.PrivacyDialogActivity;
import com.fenvabex.modules.ModuleProvider;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private ActivityController<AppActivity> game;

    @Before
    public void start() {
        PrivacyDialogActivity privacy = Robolectric.buildActivity(PrivacyDialogActivity.class).setup().get();
        // AppActivity is built with the Intent that PrivacyDialogActivity started, not a bare one,
        // so any extras that Intent carries reach the game.
        game = Robolectric.buildActivity(AppActivity.class, shadowOf(privacy).getNextStartedActivity()).setup();
        idle();
    }

    /**
     * Both forms get the same id, so testing one message also triggers the other. The plain form
     * gets the content "top" and the returning form an empty argument. The result is the first
     * non-null answer among the modules, or null.
     */
    private static String send(int id) {
        ModuleProvider.get().modules().onReceiveCppMessage(id, "top");
        return ModuleProvider.get().modules().onReceiveCppMessageAndReturn(id, "");
    }

    private static void idle() {
        // Runs the tasks already due on the main looper. Delayed tasks stay queued until idleFor
        // moves the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String logs(String tag) {
        // Joins every message logged under one tag with single spaces, which gives "" when nothing
        // was logged.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining(" "));
    }

    @Test
    public void startLeadsIntoTheGameWhichLoadsItsAds() {
        // Prints the start-up logs to standard output and asserts nothing.
        ShadowLog.getLogs().forEach(log -> System.out.println(log.tag + ": " + log.msg));
        // Three answers are joined, so this expects "1", "1" and "0" for ids 52, 118 and 79 in
        // turn. Id 1 gets no answer from any module.
        assertEquals("110", send(52) + send(118) + send(79));
        assertEquals(null, send(1));
    }

    @Test
    public void purchaseAndSubscriptionCheckAnswerUnityUnpaid() {
        send(11);
        send(128);
        String callback = "__IAP_MANAGER__.Iap_Native_Callback: ";
        // Each billing reply is logged under UnityPlayer behind the callback prefix. The "top" in
        // the first reply is the content that send passes, which the billing stub echoes before "
        // not bought".
        assertEquals(callback + "top not bought " + callback + "no subscription", logs("UnityPlayer"));
    }

    @Test
    public void bannerShowsHidesAndTellsItsSize() {
        send(12);
        // Lets the shown banner be attached and laid out before its state and size are read.
        idle();
        assertEquals("YY", send(36) + send(57));
        // The height is 100 because of the stub banner's setMinHeight(100), and the width must be
        // a positive number.
        assertTrue(send(102).matches("[1-9]\\d*,100"));
        send(13);
        assertEquals("N", send(36));
    }

    @Test
    public void interstitialShowsAndReloads() {
        send(31);
        // The interstitial reports shown (54) and closed (55) with "2", as MDOverseaInterstitial's
        // listener sends them.
        assertEquals("54,0,2 55,0,2", logs("WJUtils"));
        assertEquals("0", send(118));
        idle();
        // Readiness turns "1" only after the pending main-looper tasks have run.
        assertEquals("1", send(118));
    }

    @Test
    public void rewardedAdShowsReloadsAndRetriesFailedLoads() {
        send(51);
        // The rewarded ad reports its events with "3" in the order 54, 53, 55.
        assertEquals("54,0,3 53,0,3 55,0,3", logs("WJUtils"));
        RewardedVideoAd.sFailLoads = true;
        idle();
        RewardedVideoAd.sFailLoads = false;
        // Loads fail while the pending tasks run. With failing turned off, moving the clock 10
        // seconds, the retry delay of AbstractRetryableAd, lets the delayed retry load succeed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("1", send(52));
    }

    @Test
    public void adShowsLogAppsFlyerAndFacebookMilestones() {
        for (int i = 0; i < 20; i++) {
            send(51);
            idle();
        }
        // Twenty shows log twenty AppsFlyer ad_show events, but the Facebook IPU events appear
        // only at every fifth show: 5, 10, 15 and 20.
        assertEquals(String.join(" ", Collections.nCopies(20, "ad_show")), logs("AppsFlyerLib"));
        assertEquals("IPU_5 IPU_10 IPU_15 IPU_20", logs("AppEventsLogger"));
    }

    private static AlertDialog dialog(int shown) {
        // Checks how many dialogs have been shown so far and returns the newest one as an
        // AlertDialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingPromptComesOnTheFifthLaunchOrOnRequest() {
        // The @Before setup is launch 1. Launches 2 to 5 each first check that no dialog has
        // appeared yet, then build another AppActivity, and the fifth launch brings the dialog.
        for (int launch = 2; launch <= 5; launch++) {
            dialog(0);
            Robolectric.buildActivity(AppActivity.class).setup();
        }
        dialog(1).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // After No opts out, a sixth launch shows nothing. The 124 messages then add a second
        // dialog, and its Rate button opens the store page for the test package.
        Robolectric.buildActivity(AppActivity.class).setup();
        send(124);
        send(124);
        dialog(2).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.fenvabex.libmoduoversea",
                shadowOf(ModuleProvider.get().getActivity()).getNextStartedActivity().getDataString());
    }

    @Test
    public void loginsHandTheirTokensToTheGame() {
        ShadowActivity activity = shadowOf(game.get());
        for (String extra : new String[] {"access_token", "id_token"}) {
            send(extra.equals("id_token") ? 7550 : 7551);
            ShadowActivity.IntentForResult request = activity.getNextStartedActivityForResult();
            // Each login activity is answered twice: first with RESULT_OK (-1) and a token named
            // "t" plus the request code, then with RESULT_CANCELED (0) and no data. That gives
            // t64206 from Facebook's request code and t2 from Google's code 2, each followed by an
            // empty token.
            activity.receiveResult(request.intent, -1, new Intent().putExtra(extra, "t" + request.requestCode));
            activity.receiveResult(request.intent, 0, null);
        }
        assertEquals("7551,0,t64206 7551,0, 7550,0,t2 7550,0,", logs("WJUtils"));
    }

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        // 36 characters is the length of a UUID string. Repeated calls must return the same id.
        assertEquals(36, send(112).length());
        assertEquals(send(112), send(112));
    }

    @Test
    public void conversionDataWithStatusSetsFirebaseProperties() {
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        // Conversion data without af_status logs no property. Data with it logs AppsFlyer's id and
        // the id answered for message 112.
        appsFlyer.conversionListener.onConversionDataSuccess(Collections.singletonMap("campaign", "c"));
        appsFlyer.conversionListener.onConversionDataSuccess(Collections.singletonMap("af_status", "Organic"));
        assertEquals("appsflyer_device_id=" + appsFlyer.getAppsFlyerUID(null) + " openudid=" + send(112),
                logs("FirebaseAnalytics"));
    }

    @Test
    public void activityDestroyReleasesBillingAndAds() {
        send(12);
        // After the activity is destroyed, message 11 logs nothing. The banner check 36 answers
        // "N", and 52 and 118 both answer "0".
        game.pause().stop().destroy();
        send(11);
        assertEquals("", logs("UnityPlayer"));
        assertEquals("N00", send(36) + send(52) + send(118));
    }
}
