// Small working replacement for OpenUDID: a random device id made once and kept.
package org.OpenUDID;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OpenUDID_manager {
    private static String sOpenUDID;

    public static void sync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("openudid", Context.MODE_PRIVATE);
        sOpenUDID = prefs.getString("openudid", UUID.randomUUID().toString());
        prefs.edit().putString("openudid", sOpenUDID).apply();
    }

    public static String getOpenUDID() {
        return sOpenUDID;
    }
}
