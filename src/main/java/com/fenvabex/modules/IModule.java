/*
 * Callbacks a feature module receives: messages from native code, in a plain form and in a form
 * returning a string answer, plus application and activity lifecycle events, activity results and
 * permission results.
 */
package com.fenvabex.modules;

import android.content.Intent;

public interface IModule {
    void onReceiveCppMessage(int id, String content);

    String onReceiveCppMessageAndReturn(int id, String arg);

    void onApplicationCreate();

    void onActivityCreate();

    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
