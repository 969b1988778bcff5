package com.fenvabex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvabex.modules.ModuleProvider;

/**
 * The game's activity: hands its lifecycle on to the modules.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleProvider.get().setActivity(this);
        ModuleProvider.get().onActivityCreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ModuleProvider.get().onActivityPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ModuleProvider.get().onActivityResume();
    }

    @Override
    protected void onDestroy() {
        ModuleProvider.get().onActivityDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ModuleProvider.get().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ModuleProvider.get().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
