/*
 * Connects the native game layer to overseas ad, billing, login, attribution and push services.
 * The host sends one-way commands by numeric id through onReceiveCppMessage, and asks queries
 * through onReceiveCppMessageAndReturn, which answers with strings. Both route to the banner,
 * interstitial, rewarded video, billing and login helpers. onApplicationCreate sets up push and
 * helper SDKs. onActivityCreate must run before any ad command, because it captures the activity
 * and builds the ad wrappers that the show, hide and readiness methods call without null checks.
 * Billing results go back to Unity through callIabCSharpFunc, and activity results go to the login
 * helpers created last.
 */
package com.fenvabex.libmoduoversea;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvabex.libmoduoversea.login.FBFaceBookLogin;
import com.fenvabex.libmoduoversea.login.FBGoogleLogin;
import com.fenvabex.modu.ModuHelper;
import com.fenvabex.modules.IModule;
import com.fenvabex.modules.ModuleProvider;
import com.fenvabex.rate.AppRate;
import com.fenvabex.utils.BillingManager;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.SPUtils;
import com.onesignal.OneSignal;
import com.satori.sdk.io.event.openudid.OpenUDIDClient;
import com.taurusx.TaurusXHelper;
import com.tgcenter.unified.sdk.api.InitConfig;
import com.tgcenter.unified.sdk.api.TGCenter;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import org.OpenUDID.OpenUDID_manager;

public class MDOverseaModule implements IModule, BillingManager.IabJniCallbackInterface {
    /**
     * Command ids for the two login flows, which share the id space with the literal ids in
     * onReceiveCppMessage, so a new command must not reuse 7550 or 7551.
     */
    private final static int _ACTION_VOID_GOOGLE_LOGIN = 7550;
    private final static int _ACTION_VOID_FACEBOOK_LOGIN = 7551;
    /**
     * Preference file and key for the first-launch timestamp; MEDUtils reads the same pair to
     * bound its 24-hour event window, so both copies must stay equal.
     */
    private static final String SP_TAG = "fb_action";
    private static final String SP_TAG_ACTION = "fb_action_time";
    /**
     * Request code that onActivityResult uses to pass a result to the Google login helper.
     */
    private static final int REQ_ONE_TAP = 2;
    private Activity mActivity;
    private MDOverseaBanner mdOverseaBanner;
    private MDOverseaInterstitial mdOverseaInterstitial;
    private MDOverseaRewardedVideo mdOverseaRewardedVideo;
    private FBFaceBookLogin fbFaceBookLogin;
    private FBGoogleLogin fbGoogleLogin;
    /**
     * Static so getIabHelper can reach it without a module instance; each run of initGoogleMaxIab
     * replaces it.
     */
    private static BillingManager billingManager;
    /**
     * Time of the last rating dialog in epoch milliseconds; starting at 0 lets the first request
     * through.
     */
    private long lastRateDialogTime = 0;
    private Application application;
    /**
     * Returns null until onActivityCreate has built the billing manager.
     */
    public static BillingManager getIabHelper() {
        return billingManager;
    }
    /**
     * ModuleProvider must already hold the application when the module is constructed.
     */
    public MDOverseaModule() {
        this.application = ModuleProvider.get().getApplication();
    }
    @Override
    public void onReceiveCppMessage(int id, String content) {
        switch (id) {
            case 11://req iap
                requestIap(content);
                break;
            case 12://show banner
                showBanner(content);
                break;
            case 13://hide banner
                hideBanner();
                break;
            case 31://show monetize interstitial
                // The content is a trigger string; see getTriggerCompatible for the mapping.
                showMonetizeInterstitial(getTriggerCompatible(content));
                break;
            case 51://show rewarded ad
                showRewardedAd();
                break;
            case 124://show rating popup
                // Drops repeated requests within 2000 ms. For example, a request at 10,000 shows
                // the dialog, one at 11,500 is dropped (1,500 ≤ 2000), and one at 12,100 shows it
                // again.
                if (System.currentTimeMillis() - lastRateDialogTime > 2000) {
                    lastRateDialogTime = System.currentTimeMillis();
                    AppRate.showRateDialogImmediately(mActivity);
                }
                break;
            case 128://check subscription status
                // Null until initGoogleMaxIab has run, so an early check request is skipped.
                if (billingManager != null) {
                    billingManager.checkSubscriptionStatus();
                }
                break;
            case _ACTION_VOID_GOOGLE_LOGIN://google login
                LogUtils.D("Google Login start.................");
                // A new helper is created on each request, so onActivityResult passes the token to
                // the latest one.
                fbGoogleLogin = new FBGoogleLogin(mActivity);
                fbGoogleLogin.startLogin();
                break;
            case _ACTION_VOID_FACEBOOK_LOGIN://facebook login
                LogUtils.D("FaceBook Login start.................");
                fbFaceBookLogin = new FBFaceBookLogin(mActivity);
                fbFaceBookLogin.startLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Maps "1" to 0, "2" to 2 and "3" to 5. Null, empty or any other string gives -1.
     */
    private int getTriggerCompatible(String trigger) {
        if (TextUtils.isEmpty(trigger)) return -1;
        int result = -1;
        switch (trigger) {
            case "1":
                result = 0;
                break;
            case "2":
                result = 2;
                break;
            case "3":
                result = 5;
                break;
        }
        return result;
    }

    @Override
    public String onReceiveCppMessageAndReturn(int id, String arg) {
        switch (id) {
            case 118:
                return isInterstitialReady() ? "1" : "0";
            case 52:
                return isRewardedAdReady() ? "1" : "0";
            case 112:
                // Returns an empty string rather than null when no device id is available.
                String deviceId = OpenUDID_manager.getOpenUDID();
                return deviceId != null ? deviceId : "";
            case 36:
            case 57:
                return bannerIsShown() ? "Y" : "N";
            case 102:
                return getBannerSize();
            case 79:
                return "0";
        }
        return null;
    }

    @Override
    public void onApplicationCreate() {
        ModuHelper.init(application);
        TaurusXHelper.send_w_ad_imp(application);
        // Verbose logcat output with no on-screen alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(application);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }

    @Override
    public void onActivityCreate() {
        mActivity = ModuleProvider.get().getActivity();

        // The first-launch time is written only while the stored value is 0, so later launches
        // keep the original timestamp.
        long firstActionTime = SPUtils.getInstance(SP_TAG).getLong(SP_TAG_ACTION, 0);
        if (firstActionTime == 0) {
            SPUtils.getInstance(SP_TAG).put(SP_TAG_ACTION, System.currentTimeMillis());
        }

        // Facebook is set up before the ad wrappers because a shown rewarded ad calls MEDUtils,
        // which only logs events once FacebookSdk reports it is initialized.
        initFaceBook();
        AppRate.start(mActivity);

        initGoogleMaxIab();

        //internationalization ads init
        initModooPlay();
        // Each wrapper gets its unit id from manifest metadata through MEDAdsId.
        mdOverseaBanner = new MDOverseaBanner(mActivity, MEDAdsId.MED_BANNERID);
        mdOverseaInterstitial = new MDOverseaInterstitial(mActivity, MEDAdsId.MED_INTERID);
        mdOverseaRewardedVideo = new MDOverseaRewardedVideo(mActivity, MEDAdsId.MED_VIDEOID);
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityResume() {
    }

    private void initGoogleMaxIab() {
        // Registering this module as the callback sends purchase results back through
        // callIabCSharpFunc.
        billingManager = new BillingManager(mActivity);
        // Entitlement consumption for testing is enabled only in debug builds.
        if (Validator.isApkInDebug(mActivity.getApplicationContext())) {
            enableConsumeEntitlementInTesting();
        }
        billingManager.setValidationType(BillingManager.ValidationType.SDKValidation);
        billingManager.setIabJniCallback(this);
    }

    public void enableConsumeEntitlementInTesting() {
        if (billingManager != null) {
            billingManager.enableConsumeEntitlementInTesting();
        }
    }

    /**
     * The argument is the product id. The request is silently dropped before billing is set up.
     */
    public void requestIap(String iapId) {
        if (billingManager == null) {
            return;
        }
        billingManager.initiatePurchaseFlow(iapId);
    }

    private void initFaceBook() {
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
    }

    @Override
    public void onActivityDestroy() {
        if (billingManager != null) {
            billingManager.destroy();
        }

        if (mdOverseaBanner != null) {
            mdOverseaBanner.destroyBanner();
        }
        if (mdOverseaInterstitial != null) {
            mdOverseaInterstitial.destroyInterstitial();
        }
        if (mdOverseaRewardedVideo != null) {
            mdOverseaRewardedVideo.destroyRewardedAd();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook helper receives every result whatever the request code, while the Google
        // helper only receives REQ_ONE_TAP results.
        if (fbFaceBookLogin != null) {
            fbFaceBookLogin.facebookLoginResult(requestCode, resultCode, data);
        }
        if (requestCode == REQ_ONE_TAP) {
            if (fbGoogleLogin != null) {
                fbGoogleLogin.googleResultToken(data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 初始化国际化广告
     */
    private void initModooPlay() {
        // TGCenter debug mode follows whether the APK is a debug build.
        TGCenter.init(mActivity, InitConfig.newBuilder()
                .setDebugMode(Validator.isApkInDebug(mActivity.getApplicationContext()))
                .build());

        // When conversion data includes "af_status", the AppsFlyer device id and the OpenUDID are
        // stored as Firebase user properties. Any Exception or Error is swallowed, so a failure
        // never propagates into the SDK callback.
        AppsFlyerLib.getInstance().registerConversionListener(mActivity, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
                try {
                    if (map.containsKey("af_status")) {
                        FirebaseAnalytics.getInstance(mActivity.getApplicationContext()).setUserProperty("appsflyer_device_id", AppsFlyerLib.getInstance().getAppsFlyerUID(mActivity.getApplicationContext()));
                        FirebaseAnalytics.getInstance(mActivity.getApplicationContext()).setUserProperty("openudid", OpenUDIDClient.getOpenUDID(mActivity.getApplicationContext()));
                    }
                } catch (Exception e) {
                } catch (Error e) {
                }
            }

            @Override
            public void onConversionDataFail(String error) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {

            }

            @Override
            public void onAttributionFailure(String error) {

            }
        });
    }

    /**
     * Helpers from here down require onActivityCreate to have built the wrappers they call.
     */
    protected boolean isInterstitialReady() {
        return mdOverseaInterstitial.isInterstitialReady();
    }

    protected void showMonetizeInterstitial(int trigger) {
        mdOverseaInterstitial.showInterstitial();
    }

    protected boolean isRewardedAdReady() {
        return mdOverseaRewardedVideo.isRewardedAdReady();
    }

    protected void showRewardedAd() {
        mdOverseaRewardedVideo.showRewardedAd();
    }

    protected void showBanner(String location) {
        mdOverseaBanner.showBanner(location);
    }

    protected void hideBanner() {
        mdOverseaBanner.hideBanner();
    }

    protected boolean bannerIsShown() {
        return mdOverseaBanner.isBannerShown();
    }

    protected String getBannerSize() {
        return mdOverseaBanner.getBannerSize();
    }

    @Override
    public void callIabCSharpFunc(String message) {
        UnityPlayer.UnitySendMessage("__IAP_MANAGER__", "Iap_Native_Callback", message);
    }
}
