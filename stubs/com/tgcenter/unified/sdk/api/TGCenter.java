// Stand-in for the TGCenter ad and analytics centre.
package com.tgcenter.unified.sdk.api;

import android.content.Context;

public class TGCenter {
    public static void init(Context context, InitConfig initConfig) {
    }
}
