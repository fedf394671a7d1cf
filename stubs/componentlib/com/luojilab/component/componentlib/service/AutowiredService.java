/* Stand-in for the JIMU/DDComponent component library (com.luojilab.component.componentlib), which no registry
 * serves: only the members this app calls. */
package com.luojilab.component.componentlib.service;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;

/**
 * Fills an activity's or fragment's @Autowired fields through its generated ISyringe helper.
 */
public interface AutowiredService {

    void autowire(Object instance);

    void preCondition(Class clazz, Bundle bundle) throws ParamException;

    /** Hands out the one shared implementation (AutowiredServiceImpl). */
    class Factory {

        private static volatile AutowiredService instance;

        private Factory() {
        }

        public static AutowiredService getSingletonImpl() {
            if (instance == null) {
                synchronized (Factory.class) {
                    if (instance == null) {
                        instance = new AutowiredServiceImpl();
                    }
                }
            }
            return instance;
        }
    }
}
