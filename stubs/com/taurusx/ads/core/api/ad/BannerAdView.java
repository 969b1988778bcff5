// Stand-in for TaurusX's banner (the ad service is not rebuilt): a grey bar saying "Ad".
package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class BannerAdView extends TextView {
    public BannerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setMinHeight(100);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd() {
        setText("Ad");
    }

    public void destroy() {
    }
}
