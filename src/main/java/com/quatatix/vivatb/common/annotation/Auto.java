package com.quatatix.vivatb.common.annotation;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of classes that are loaded automatically by type and id. Classes are registered under
 * the package that owns them; loadClasses copies a package's entries into the caller's maps.
 */
public final class Auto {

    private static final Map<String, Map<Integer, Map<Integer, Class<?>>>> REGISTRY = new HashMap<>();

    private Auto() {
    }

    /**
     * Copies the classes registered for packageName into the maps: typedClasses by type then id,
     * classes by id (the last registered class of an id wins). Null maps are skipped.
     */
    public static synchronized void loadClasses(String packageName, ClassLoader classLoader,
                                                Map<Integer, Map<Integer, Class<?>>> typedClasses,
                                                Map<Integer, Class<?>> classes) {
        Map<Integer, Map<Integer, Class<?>>> entries = REGISTRY.get(packageName);
        if (entries == null) {
            return;
        }
        for (Map.Entry<Integer, Map<Integer, Class<?>>> typed : entries.entrySet()) {
            for (Map.Entry<Integer, Class<?>> entry : typed.getValue().entrySet()) {
                Class<?> cls = entry.getValue();
                // Only classes visible to the given loader are handed out.
                if (classLoader != null && !isVisible(classLoader, cls)) {
                    continue;
                }
                if (typedClasses != null) {
                    Map<Integer, Class<?>> byId = typedClasses.get(typed.getKey());
                    if (byId == null) {
                        byId = new HashMap<>();
                        typedClasses.put(typed.getKey(), byId);
                    }
                    byId.put(entry.getKey(), cls);
                }
                if (classes != null) {
                    classes.put(entry.getKey(), cls);
                }
            }
        }
    }

    private static boolean isVisible(ClassLoader classLoader, Class<?> cls) {
        try {
            return Class.forName(cls.getName(), false, classLoader) == cls;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
