// Stand-in for the maker's billing wrapper: it always answers unpaid.
package com.fenvabex.utils;

import android.app.Activity;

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
    }

    public void initiatePurchaseFlow(String productId) {
        if (callback != null) callback.callIabCSharpFunc(productId + " not bought");
    }

    public void checkSubscriptionStatus() {
        if (callback != null) callback.callIabCSharpFunc("no subscription");
    }

    public void destroy() {
        callback = null;
    }
}
