/*
 * Wraps one TaurusX rewarded video unit with load state and inherited retry. The constructor
 * checks the id, wires a listener and starts the first load. load() skips while a request is in
 * flight, so repeated calls produce a single request. The listener keeps isLoading and isLoaded
 * current, starts the retry timer on failure and cancels it on success. It reports shown,
 * rewarded, closed and clicked to native code as ids 54, 53, 55 and 122 with "3". Closing an ad
 * starts the next load, so the unit refills after each show.
 */
package com.fenvabex.libmoduoversea;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;
import com.fenvabex.ads.AbstractRetryableAd;
import com.fenvabex.ads.IGameRewardedAd;
import com.fenvabex.utils.LogUtils;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

import wj.utils.WJUtils;

public class MDOverseaRewardedVideo extends AbstractRetryableAd implements IGameRewardedAd {
    /**
     * isLoading runs from load() until a load callback. isLoaded is set on success and cleared on
     * failure or show.
     */
    private boolean isLoading;
    private boolean isLoaded;
    private final Activity mActivity;
    private RewardedVideoAd mRewardedVideoAd;

    public MDOverseaRewardedVideo(Activity mActivity, String videoId) {
        this.mActivity = mActivity;

        // An invalid id leaves mRewardedVideoAd null, and every method then returns early or
        // reports not ready.
        if (!Validator.idIsValid(videoId)) {
            LogUtils.D("Video ads id is empty.");
            return;
        }
        LogUtils.I("modu_mediation_video:" + videoId);

        mRewardedVideoAd = new RewardedVideoAd(mActivity);
        mRewardedVideoAd.setAdUnitId(videoId);
        mRewardedVideoAd.setADListener(new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                LogUtils.D("rewarded video loaded ");
                isLoading = false;
                isLoaded = true;
                cancelRetry();
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                LogUtils.E("rewarded video load error " + error);
                isLoading = false;
                isLoaded = false;
                // The inherited retry timer calls onExecute, which loads again until onAdLoaded
                // cancels it.
                startRetry();
            }

            @Override
            public void onAdClosed(ILineItem iLineItem) {
                LogUtils.D("rewarded video closed ");
                // Reloading before notifying native code lets the next ad fetch while the game
                // handles the close.
                load();
                WJUtils.sendMessageToCpp(55, 0, "3");
            }

            @Override
            public void onAdShown(ILineItem iLineItem) {
                LogUtils.D("rewarded video shown ");
                WJUtils.sendMessageToCpp(54, 0, "3");
                AppsFlyerLib.getInstance().logEvent(mActivity, "ad_show", null);
                // Each show counts toward the Facebook show milestones in MEDUtils.
                MEDUtils.sendFaceBookIPUAction(mActivity);
            }

            @Override
            public void onRewardFailed(ILineItem iLineItem) {
            }

            @Override
            public void onRewarded(ILineItem iLineItem, RewardedVideoAd.RewardItem rewardItem) {
                LogUtils.D("rewarded video rewarded ");
                WJUtils.sendMessageToCpp(53, 0, "3");
            }

            @Override
            public void onAdClicked(ILineItem iLineItem) {
                LogUtils.D("rewarded video clicked ");
                WJUtils.sendMessageToCpp(122, 0, "3");
            }

            @Override
            public void onVideoStarted(ILineItem iLineItem) {
            }

            @Override
            public void onVideoCompleted(ILineItem iLineItem) {
            }

        });
        load();
    }

    public void load() {
        if (mRewardedVideoAd == null) return;
        LogUtils.D("load video.");
        if (isLoading) {
            LogUtils.D("is loading.");
            return;
        }
        isLoading = true;
        mRewardedVideoAd.loadAd();
    }

    @Override
    protected void onExecute() {
        LogUtils.I("MED_RewardedAd is reload..");
        load();
    }

    @Override
    public void doCacheCheck() {
        if (!isRetryTaskRunning() || isReachMaxRetryTime()) {
            cancelRetry();
            load();
        }
    }

    @Override
    public void showRewardedAd() {
        if (mRewardedVideoAd == null) return;
        if (mRewardedVideoAd.isReady()) {
            mRewardedVideoAd.show(mActivity);
            // Clearing isLoaded on show keeps isRewardedAdReady false until the next onAdLoaded,
            // even if the SDK still reports ready.
            isLoaded = false;
        }
    }

    public void showRewardedAd(String sceneId) {
        if (mRewardedVideoAd == null) return;
        if (mRewardedVideoAd.isReady()) {
            LogUtils.D("sceneId is :" + sceneId);
            mRewardedVideoAd.show(mActivity, sceneId);
            isLoaded = false;
        }
    }

    @Override
    public boolean isRewardedAdReady() {
        if (mRewardedVideoAd == null) return false;
        // Readiness needs both the SDK flag and isLoaded, and asking also starts a load when not
        // ready. For example, right after a show isLoaded is false, so the call starts a load and
        // returns false.
        if (!mRewardedVideoAd.isReady() || !isLoaded) {
            load();
        }
        return mRewardedVideoAd.isReady() && isLoaded;
    }

    @Override
    public void destroyRewardedAd() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy();
        }
    }
}
