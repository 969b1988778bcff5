/*
 * Wraps a TaurusX BannerAdView inside the activity's android.R.id.content layout. An empty or null
 * banner id leaves the view null, and then every method does nothing or answers false or "0,0".
 * showBanner re-attaches the view at the top or bottom, loads an ad and makes it visible.
 * hideBanner only hides the view, while destroyBanner detaches it and destroys it.
 */
package com.fenvabex.libmoduoversea;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taurusx.ads.core.api.ad.BannerAdView;

public class MDOverseaBanner {
    private final Activity mActivity;
    private BannerAdView mBannerAdView;

    public MDOverseaBanner(Activity mActivity, String bannerId) {
        this.mActivity = mActivity;
        if (!Validator.idIsValid(bannerId)) return;
        mBannerAdView = new BannerAdView(mActivity);
        mBannerAdView.setAdUnitId(bannerId);
    }

    public void showBanner(String location) {
        if (mBannerAdView == null) return;
        // Any location other than exactly "top", null included, gives Gravity.BOTTOM.
        int gravity = "top".equals(location) ? Gravity.TOP : Gravity.BOTTOM;
        // Removing the view first lets showBanner be called again, or with a new gravity. Without
        // it, addView would throw, because the view already has a parent.
        content().removeView(mBannerAdView);
        content().addView(mBannerAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        mBannerAdView.loadAd();
        mBannerAdView.setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        if (mBannerAdView != null) mBannerAdView.setVisibility(View.GONE);
    }

    public boolean isBannerShown() {
        return mBannerAdView != null && mBannerAdView.isShown();
    }

    public String getBannerSize() {
        // The size comes from layout, so before the view is measured this can read "0,0" even when
        // a banner exists.
        return mBannerAdView == null ? "0,0" : mBannerAdView.getWidth() + "," + mBannerAdView.getHeight();
    }

    public void destroyBanner() {
        if (mBannerAdView == null) return;
        content().removeView(mBannerAdView);
        mBannerAdView.destroy();
    }

    private ViewGroup content() {
        return mActivity.findViewById(android.R.id.content);
    }
}
