/*
 * Keeps the Application in a static field for SPUtils and MetaDataUtils, and syncs OpenUDID on
 * init. getApplication returns null until init runs.
 */
package com.fenvabex.modu;

import android.app.Application;

import org.OpenUDID.OpenUDID_manager;

public class ModuHelper {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
        OpenUDID_manager.sync(application);
    }

    public static Application getApplication() {
        return sApplication;
    }
}
