package com.fenvabex.modules;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Application, the current Activity and the modules, and hands each IModule call on to
 * them; the native side calls it with its message ids.
 */
public class ModuleProvider implements IModule {
    private static final ModuleProvider INSTANCE = new ModuleProvider();
    private final List<IModule> modules = new ArrayList<>();
    private Application application;
    private Activity activity;

    public static ModuleProvider get() {
        return INSTANCE;
    }

    /** Drops the modules of an earlier start. */
    public void init(Application application) {
        this.application = application;
        modules.clear();
    }

    public void register(IModule module) {
        modules.add(module);
    }

    public Application getApplication() {
        return application;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveCppMessage(int id, String content) {
        for (IModule module : modules) module.onReceiveCppMessage(id, content);
    }

    /** The first non-null answer. */
    @Override
    public String onReceiveCppMessageAndReturn(int id, String arg) {
        for (IModule module : modules) {
            String result = module.onReceiveCppMessageAndReturn(id, arg);
            if (result != null) return result;
        }
        return null;
    }

    @Override
    public void onApplicationCreate() {
        for (IModule module : modules) module.onApplicationCreate();
    }

    @Override
    public void onActivityCreate() {
        for (IModule module : modules) module.onActivityCreate();
    }

    @Override
    public void onActivityPause() {
        for (IModule module : modules) module.onActivityPause();
    }

    @Override
    public void onActivityResume() {
        for (IModule module : modules) module.onActivityResume();
    }

    @Override
    public void onActivityDestroy() {
        for (IModule module : modules) module.onActivityDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IModule module : modules) module.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IModule module : modules) module.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
