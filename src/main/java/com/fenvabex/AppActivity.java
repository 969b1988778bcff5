/*
 * Forwards every lifecycle callback, activity result and permission result of the game activity to
 * all registered modules through ModuleProvider's combined IModule. onCreate stores this activity
 * in ModuleProvider before the first module call, so modules that read getActivity during
 * onActivityCreate get this instance. onDestroy tells the modules before calling super, while
 * pause and resume call super first.
 */
package com.fenvabex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvabex.modules.IModule;
import com.fenvabex.modules.ModuleProvider;

public class AppActivity extends Activity {
    private static IModule modules() {
        return ModuleProvider.get().modules();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleProvider.get().setActivity(this);
        modules().onActivityCreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        modules().onActivityPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        modules().onActivityResume();
    }

    @Override
    protected void onDestroy() {
        modules().onActivityDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        modules().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        modules().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
