// Stand-in for the Facebook SDK.
package com.facebook;

public class FacebookSdk {
    private static boolean sInitialized;

    /**
     * Ignored in this stub; the Facebook SDK stores the flag.
     */
    public static void setAutoInitEnabled(boolean enabled) {
    }

    public static void fullyInitialize() {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
