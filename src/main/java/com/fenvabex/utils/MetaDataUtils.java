/*
 * Reads one manifest meta-data value of the app stored in ModuHelper and returns it as a string.
 * It returns null when the key has no value or the package lookup fails.
 */
package com.fenvabex.utils;

import android.app.Application;
import android.content.pm.PackageManager;

import com.fenvabex.modu.ModuHelper;

public class MetaDataUtils {
    public static String getValueCaseToString(String key) {
        // ModuHelper.init must already have run, or app is null here.
        Application app = ModuHelper.getApplication();
        try {
            Object value = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
