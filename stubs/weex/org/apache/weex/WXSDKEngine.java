/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex;

import org.apache.weex.appfram.navigator.IActivityNavBarSetter;
import org.apache.weex.appfram.navigator.INavigator;
import org.apache.weex.common.WXModule;
import org.apache.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Global Weex set-up. The stand-in has no engine to start, so it counts as initialised at once;
 * registered modules and components are kept, and no navigator or nav-bar setter is installed.
 */
public final class WXSDKEngine {

    private static final Map<String, Class<? extends WXModule>> MODULES = new HashMap<>();
    private static final Map<String, Class<? extends WXComponent>> COMPONENTS = new HashMap<>();

    private WXSDKEngine() {
    }

    public static boolean isInitialized() {
        return true;
    }

    public static synchronized boolean registerModule(String name, Class<? extends WXModule> moduleClass) {
        if (name == null || moduleClass == null) {
            return false;
        }
        MODULES.put(name, moduleClass);
        return true;
    }

    public static synchronized boolean registerComponent(String type, Class<? extends WXComponent> componentClass) {
        if (type == null || componentClass == null) {
            return false;
        }
        COMPONENTS.put(type, componentClass);
        return true;
    }

    public static IActivityNavBarSetter getActivityNavBarSetter() {
        return null;
    }

    public static INavigator getNavigator() {
        return null;
    }
}
