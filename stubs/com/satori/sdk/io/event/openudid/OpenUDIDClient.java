// Small working replacement for Satori's OpenUDID client: OpenUDID_manager's id.
package com.satori.sdk.io.event.openudid;

import android.content.Context;

import org.OpenUDID.OpenUDID_manager;

public class OpenUDIDClient {
    public static String getOpenUDID(Context context) {
        OpenUDID_manager.sync(context);
        return OpenUDID_manager.getOpenUDID();
    }
}
