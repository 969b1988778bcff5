/*
 * Sets up ModuleProvider when the process starts: init clears any earlier modules, MDOverseaModule
 * is registered, and then every module gets onApplicationCreate.
 */
package com.fenvabex;

import android.app.Application;

import com.fenvabex.libmoduoversea.MDOverseaModule;
import com.fenvabex.modules.ModuleProvider;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ModuleProvider.get().init(this);
        ModuleProvider.get().register(new MDOverseaModule());
        ModuleProvider.get().modules().onApplicationCreate();
    }
}
