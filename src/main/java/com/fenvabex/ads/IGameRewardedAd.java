/*
 * Operations a rewarded-ad implementation offers: show, a readiness check, destruction and a cache
 * check.
 */
package com.fenvabex.ads;

public interface IGameRewardedAd {
    void showRewardedAd();

    boolean isRewardedAdReady();

    void destroyRewardedAd();

    void doCacheCheck();
}
