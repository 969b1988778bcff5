// Stand-in for TaurusX's interstitial ad: loads answer on the main looper.
package com.taurusx.ads.core.api.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taurusx.ads.core.api.listener.newapi.InterstitialAdListener;

public class InterstitialAd {
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setADListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Unlike a real ad SDK, which requests an ad over the network and can fail, every load
        // here succeeds with a null line item on the next main-looper turn.
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoaded(null);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        listener.onAdShown(null);
        listener.onAdClosed(null);
    }

    public void destroy() {
        ready = false;
    }
}
