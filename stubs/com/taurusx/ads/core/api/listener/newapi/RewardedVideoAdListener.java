// Stand-in for TaurusX's rewarded video listener.
package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.ILineItem;

public interface RewardedVideoAdListener {
    void onAdLoaded(ILineItem iLineItem);

    void onAdFailedToLoad(AdError error);

    void onAdShown(ILineItem iLineItem);

    void onAdClicked(ILineItem iLineItem);

    void onAdClosed(ILineItem iLineItem);

    void onVideoStarted(ILineItem iLineItem);

    void onVideoCompleted(ILineItem iLineItem);

    void onRewarded(ILineItem iLineItem, RewardedVideoAd.RewardItem rewardItem);

    void onRewardFailed(ILineItem iLineItem);
}
