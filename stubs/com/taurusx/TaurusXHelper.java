// Stand-in for TaurusX.
package com.taurusx;

import android.app.Application;

public class TaurusXHelper {
    public static void send_w_ad_imp(Application application) {
    }
}
