package com.fenvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.fenvabex.libmoduoversea.MDOverseaRewardedVideo;
import com.fenvabex.libmoduoversea.PrivacyDialogActivity;
import com.fenvabex.modules.ModuleProvider;
import com.fenvabex.utils.SPUtils;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** Each test starts the app as the launcher does; the stand-ins' logs show what reached them. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private ActivityController<AppActivity> game;

    @Before
    public void start() {
        RewardedVideoAd.sFailLoads = false;
        PrivacyDialogActivity privacy = Robolectric.buildActivity(PrivacyDialogActivity.class).setup().get();
        game = Robolectric.buildActivity(AppActivity.class, shadowOf(privacy).getNextStartedActivity()).setup();
        idle();
    }

    private static void send(int id, String content) {
        ModuleProvider.get().onReceiveCppMessage(id, content);
    }

    private static String ask(int id) {
        return ModuleProvider.get().onReceiveCppMessageAndReturn(id, "");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The README's start command runs this one and prints the app's log. */
    @Test
    public void startLeadsIntoTheGameWhichLoadsItsAds() {
        ShadowLog.getLogs().forEach(log -> System.out.println(log.tag + ": " + log.msg));
        assertEquals("1", ask(52));
        assertEquals("1", ask(118));
        assertEquals("0", ask(79));
        assertNull(ask(1));
    }

    @Test
    public void purchaseAndSubscriptionCheckAnswerUnityUnpaid() {
        send(11, "gems");
        send(128, "");
        assertEquals(Arrays.asList("__IAP_MANAGER__.Iap_Native_Callback: purchase gems: not bought",
                "__IAP_MANAGER__.Iap_Native_Callback: subscription: none active"), logs("UnityPlayer"));
        assertTrue(logs("BillingManager").isEmpty());
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(1, logs("BillingManager").size());
    }

    private int bannerGravity() {
        FrameLayout content = game.get().findViewById(android.R.id.content);
        return ((FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams()).gravity;
    }

    @Test
    public void bannerShowsHidesAndTellsItsSize() {
        send(12, "bottom");
        assertEquals(Gravity.BOTTOM, bannerGravity());
        send(12, "top");
        idle();
        assertEquals(Gravity.TOP, bannerGravity());
        assertEquals("Y", ask(36));
        assertEquals("Y", ask(57));
        assertTrue(ask(102).matches("[1-9]\\d*,[1-9]\\d*"));
        send(13, "");
        assertEquals("N", ask(36));
    }

    @Test
    public void interstitialShowsAndReloads() {
        send(31, "1");
        assertEquals(Arrays.asList("54,0,2", "55,0,2"), logs("WJUtils"));
        assertEquals("0", ask(118));
        idle();
        assertEquals("1", ask(118));
    }

    @Test
    public void rewardedAdShowsRewardsAndReloads() {
        send(51, "");
        assertEquals(Arrays.asList("54,0,3", "53,0,3", "55,0,3"), logs("WJUtils"));
        assertEquals("0", ask(52));
        idle();
        assertEquals("1", ask(52));
    }

    @Test
    public void failedLoadsRetryUpToTheMaximumAndCacheCheckReloads() {
        RewardedVideoAd.sFailLoads = true;
        MDOverseaRewardedVideo video = new MDOverseaRewardedVideo(game.get(), "video");
        idle();
        video.doCacheCheck();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(5, Collections.frequency(logs("fenvabex"), "MED_RewardedAd is reload.."));
        RewardedVideoAd.sFailLoads = false;
        video.doCacheCheck();
        idle();
        assertTrue(video.isRewardedAdReady());
        video.doCacheCheck();
        assertEquals(9, Collections.frequency(logs("fenvabex"), "load video."));
        assertEquals("0", new MDOverseaRewardedVideo(game.get(), "").isRewardedAdReady() ? "1" : "0");
    }

    @Test
    public void adShowsWithinADayLogFacebookMilestones() {
        for (int i = 0; i < 20; i++) {
            send(51, "");
            idle();
        }
        assertEquals(20, logs("AppsFlyerLib").size());
        assertEquals(Arrays.asList("IPU_5", "IPU_10", "IPU_15", "IPU_20"), logs("AppEventsLogger"));
        SPUtils.getInstance("fb_action").put("fb_action_time", System.currentTimeMillis() - 86_400_001L);
        send(51, "");
        assertEquals(20, SPUtils.getInstance("fb_action").getInt("fb_action_count", 0));
    }

    private AlertDialog dialog() {
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingPopupOpensOnceAndRateOpensTheStorePage() {
        send(124, "");
        send(124, "");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.fenvabex.libmoduoversea",
                shadowOf(game.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void fifthLaunchBringsThePromptUntilNoThanks() {
        for (int launch = 2; launch <= 5; launch++) {
            assertTrue(ShadowDialog.getShownDialogs().isEmpty());
            Robolectric.buildActivity(AppActivity.class).setup();
        }
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Robolectric.buildActivity(AppActivity.class).setup();
        dialog();
    }

    private void login(int id, String tokenExtra, int requestCode) {
        ShadowActivity activity = shadowOf(game.get());
        for (Intent result : Arrays.asList(new Intent().putExtra(tokenExtra, "t"), null)) {
            send(id, "");
            ShadowActivity.IntentForResult request = activity.getNextStartedActivityForResult();
            assertEquals(requestCode, request.requestCode);
            activity.receiveResult(request.intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        }
    }

    @Test
    public void loginsHandTheirTokensToTheGame() {
        login(7551, "access_token", 64206);
        login(7550, "id_token", 2);
        assertEquals(Arrays.asList("7551,0,t", "7551,0,", "7550,0,t", "7550,0,"), logs("WJUtils"));
    }

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        String id = ask(112);
        assertTrue(id.length() > 0);
        assertEquals(id, ask(112));
    }

    @Test
    public void conversionDataWithStatusSetsFirebaseProperties() {
        AppsFlyerConversionListener listener = AppsFlyerLib.getInstance().conversionListener;
        listener.onConversionDataSuccess(Collections.singletonMap("campaign", "c"));
        assertTrue(logs("FirebaseAnalytics").isEmpty());
        listener.onConversionDataSuccess(Collections.singletonMap("af_status", "Organic"));
        assertEquals(Arrays.asList("appsflyer_device_id=" + AppsFlyerLib.getInstance().getAppsFlyerUID(null),
                "openudid=" + ask(112)), logs("FirebaseAnalytics"));
    }

    @Test
    public void activityDestroyReleasesBillingAndAds() {
        send(12, "top");
        game.pause().stop().destroy();
        send(11, "gems");
        assertTrue(logs("UnityPlayer").isEmpty());
        assertEquals("N", ask(36));
        assertEquals("0", ask(52));
        assertEquals("0", ask(118));
    }
}
