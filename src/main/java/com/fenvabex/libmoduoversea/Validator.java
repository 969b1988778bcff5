/*
 * Static checks: whether the app was built debuggable, read from the FLAG_DEBUGGABLE bit of its
 * ApplicationInfo flags, and whether an ad id is non-empty, where null counts as empty.
 */
package com.fenvabex.libmoduoversea;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

public class Validator {
    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean idIsValid(String id) {
        return !TextUtils.isEmpty(id);
    }
}
