package com.fenvabex.utils;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenvabex.modu.ModuHelper;

public class MetaDataUtils {
    /**
     * The application's meta-data value as a String, whatever its type; null when absent.
     */
    public static String getValueCaseToString(String key) {
        Application app = ModuHelper.getApplication();
        try {
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
