package com.quatatix.vivatb.release;

/**
 * Base of the class registries of a module: the module's package, three further module names and
 * the class loader its classes come from.
 */
public abstract class ClassRegistryBase {
    public final String packageName;
    public final String[] moduleNames;
    public final ClassLoader classLoader;

    public ClassRegistryBase(String packageName, String second, String third, String fourth, ClassLoader classLoader) {
        this.packageName = packageName;
        this.moduleNames = new String[]{second, third, fourth};
        this.classLoader = classLoader;
    }

    /**
     * Fills the registry's class tables.
     */
    public abstract void registerClasses();
}
