/*
 * Process-wide singleton that holds the registered modules, the Application and the current
 * Activity. init must come first because it clears the list. register then appends modules, and
 * each created AppActivity replaces the stored activity. A call on the proxy from modules()
 * reaches every module in registration order.
 */
package com.fenvabex.modules;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class ModuleProvider {
    private static final ModuleProvider INSTANCE = new ModuleProvider();
    private final List<IModule> modules = new ArrayList<>();
    private final IModule allModules = (IModule) Proxy.newProxyInstance(IModule.class.getClassLoader(),
            new Class<?>[] {IModule.class}, (proxy, method, args) -> {
                // With no modules registered, every call answers null.
                Object answer = null;
                for (IModule module : modules) {
                    // A module that throws stops the loop. Its exception arrives wrapped in
                    // InvocationTargetException, which the proxy rethrows to the caller as
                    // UndeclaredThrowableException, because IModule declares no checked
                    // exceptions.
                    Object result = method.invoke(module, args);
                    // Every module still runs after an answer is found, and later answers are
                    // dropped. Modules answering null, "1" and "0" give "1".
                    if (answer == null) answer = result;
                }
                return answer;
            });
    private Application application;
    private Activity activity;

    public static ModuleProvider get() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        modules.clear();
    }

    public void register(IModule module) {
        modules.add(module);
    }

    /** Hands each call on to every module, answering with the first non-null answer. */
    public IModule modules() {
        return allModules;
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
}
