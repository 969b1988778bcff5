// Stand-in for Firebase Analytics: logs each user property.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        // A new object on each call, unlike Firebase's single instance.
        return new FirebaseAnalytics();
    }

    public void setUserProperty(String name, String value) {
        Log.i("FirebaseAnalytics", name + "=" + value);
    }
}
