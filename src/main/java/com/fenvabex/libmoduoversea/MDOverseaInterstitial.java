/*
 * Keeps one TaurusX interstitial loaded. The constructor starts a load, the listener keeps
 * isLoading and isLoaded up to date, and closing an ad starts the next load. Shown and closed
 * events reach native code as messages 54 and 55 with "2". isInterstitialReady both answers and
 * starts a load when the ad is not ready, so polling it keeps reloading going.
 */
package com.fenvabex.libmoduoversea;

import android.app.Activity;

import com.taurusx.ads.core.api.ad.InterstitialAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.InterstitialAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

import wj.utils.WJUtils;

public class MDOverseaInterstitial {
    private boolean isLoading;
    private boolean isLoaded;
    private final Activity mActivity;
    private InterstitialAd mInterstitialAd;

    public MDOverseaInterstitial(Activity mActivity, String interId) {
        this.mActivity = mActivity;
        if (!Validator.idIsValid(interId)) return;
        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(interId);
        mInterstitialAd.setADListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                isLoading = false;
                isLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                isLoading = false;
                isLoaded = false;
            }

            @Override
            public void onAdShown(ILineItem iLineItem) {
                WJUtils.sendMessageToCpp(54, 0, "2");
            }

            @Override
            public void onAdClosed(ILineItem iLineItem) {
                load();
                WJUtils.sendMessageToCpp(55, 0, "2");
            }
        });
        load();
    }

    public void load() {
        // isLoading blocks a second loadAd while one is in flight. Only the listener's loaded and
        // failed callbacks clear it.
        if (mInterstitialAd == null || isLoading) return;
        isLoading = true;
        mInterstitialAd.loadAd();
    }

    public boolean isInterstitialReady() {
        if (mInterstitialAd == null) return false;
        // Both the SDK's isReady and the listener's isLoaded must be true. If either is false, a
        // load starts, which is skipped while one is already running.
        if (!mInterstitialAd.isReady() || !isLoaded) load();
        return mInterstitialAd.isReady() && isLoaded;
    }

    public void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isReady()) {
            mInterstitialAd.show(mActivity);
            // Cleared so that readiness waits for the next onAdLoaded, even if the SDK's isReady
            // still reports true.
            isLoaded = false;
        }
    }

    public void destroyInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
    }
}
