/*
 * Holds two integer-keyed class tables, one flat by id and one grouped by type and then id, which
 * registerClasses hands to Auto.loadClasses. The lookups read whatever those maps contain
 * afterwards.
 */
package com.quatatix.vivatb.release;

import com.quatatix.vivatb.common.annotation.Auto;

import java.util.HashMap;
import java.util.Map;

public final class AutoClassRegistry extends ClassRegistryBase {

    public Map<Integer, Class<?>> classMap = new HashMap<>();
    public Map<Integer, Map<Integer, Class<?>>> typedClassMap = new HashMap<>();


    public AutoClassRegistry(String first, String second, String third, String fourth, ClassLoader loader) {
        super(first, second, third, fourth, loader);
    }

    /**
     * Passes both maps as currently held; this class only initialises them empty.
     */
    @Override
    public void registerClasses() {
        Auto.loadClasses(this.packageName, this.classLoader, this.typedClassMap, this.classMap);
    }

    public boolean hasClass(int type) {
        return this.typedClassMap.containsKey(type);
    }

    public Class<?> findNestedClass(int type, int id) {
        // Throws NullPointerException when the type has no inner map, so callers should check
        // hasClass(type) first; a known type with an unknown id returns null.
        return this.typedClassMap.get(type).get(id);
    }

    public Class<?> findClass(int id) {
        return this.classMap.get(id);
    }

}
