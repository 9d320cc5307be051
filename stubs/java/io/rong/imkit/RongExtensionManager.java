// Stand-in for RongCloud IMKit's io.rong.imkit.RongExtensionManager (pre-5.0 API): the registered extension
// modules, in order. To replace the default module, unregister it (found in getExtensionModules) and register
// your own.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private static String appKey;

    private final List<IExtensionModule> modules = new CopyOnWriteArrayList<>();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    static void init(String key) {
        appKey = key;
        if (INSTANCE.modules.isEmpty()) {
            INSTANCE.registerExtensionModule(new DefaultExtensionModule());
        }
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) {
            module.onInit(appKey);
            modules.add(module);
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    public List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }
}
