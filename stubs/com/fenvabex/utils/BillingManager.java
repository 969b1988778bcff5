// Stand-in for the maker's billing wrapper (the store's billing is not rebuilt): it answers unpaid.
package com.fenvabex.utils;

import android.app.Activity;
import android.util.Log;

public class BillingManager {
    public interface IabJniCallbackInterface {
        void callIabCSharpFunc(String message);
    }

    public enum ValidationType {
        SDKValidation
    }

    private IabJniCallbackInterface callback;

    public BillingManager(Activity activity) {
    }

    public void setValidationType(ValidationType validationType) {
    }

    public void setIabJniCallback(IabJniCallbackInterface callback) {
        this.callback = callback;
    }

    public void enableConsumeEntitlementInTesting() {
        Log.i("BillingManager", "consuming entitlements in testing");
    }

    public void initiatePurchaseFlow(String productId) {
        if (callback != null) callback.callIabCSharpFunc("purchase " + productId + ": not bought");
    }

    public void checkSubscriptionStatus() {
        if (callback != null) callback.callIabCSharpFunc("subscription: none active");
    }

    public void destroy() {
        callback = null;
    }
}
