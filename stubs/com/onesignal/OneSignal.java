// Stand-in for OneSignal push: logs its start.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
        Log.i("OneSignal", "started");
    }

    /**
     * Ignored in this stub, unlike OneSignal, which records the app id.
     */
    public static void setAppId(String appId) {
    }
}
