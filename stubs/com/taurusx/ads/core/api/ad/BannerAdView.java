// Stand-in for TaurusX's banner: a grey bar.
package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class BannerAdView extends TextView {
    public BannerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
        setMinHeight(100);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing here, whereas TaurusX's banner requests an ad.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
