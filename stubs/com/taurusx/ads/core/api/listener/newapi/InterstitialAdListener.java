// Stand-in for TaurusX's interstitial listener.
package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.ILineItem;

public interface InterstitialAdListener {
    void onAdLoaded(ILineItem iLineItem);

    void onAdFailedToLoad(AdError error);

    void onAdShown(ILineItem iLineItem);

    void onAdClosed(ILineItem iLineItem);
}
