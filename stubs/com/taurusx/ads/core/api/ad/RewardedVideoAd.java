// Stand-in for TaurusX's rewarded ad: loads answer on the main looper, failing while sFailLoads.
package com.taurusx.ads.core.api.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;

public class RewardedVideoAd {
    public static boolean sFailLoads;
    private RewardedVideoAdListener listener;
    private boolean ready;

    public static class RewardItem {
    }

    public RewardedVideoAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setADListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // No ad is requested here: the result arrives on the next main-looper turn and fails only
        // while sFailLoads is set, whereas a real ad load can fail for other reasons.
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !sFailLoads;
            if (ready) listener.onAdLoaded(null);
            else listener.onAdFailedToLoad(new AdError());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, String sceneId) {
        ready = false;
        listener.onAdShown(null);
        listener.onRewarded(null, new RewardItem());
        listener.onAdClosed(null);
    }

    public void destroy() {
        ready = false;
    }
}
