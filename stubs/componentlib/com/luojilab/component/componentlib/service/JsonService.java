/* Stand-in for the JIMU/DDComponent component library (com.luojilab.component.componentlib), which no registry
 * serves: only the members this app calls. */
package com.luojilab.component.componentlib.service;

import com.google.gson.Gson;

/**
 * Converts object parameters to and from JSON for the generated Autowired helpers; backed by Gson.
 */
public interface JsonService {

    <T> T parseObject(String text, Class<T> clazz);

    String toJsonString(Object instance);

    /** Hands out the one shared Gson-backed implementation. */
    class Factory {

        private static volatile JsonService instance;

        private Factory() {
        }

        public static JsonService getSingletonImpl() {
            if (instance == null) {
                synchronized (Factory.class) {
                    if (instance == null) {
                        final Gson gson = new Gson();
                        instance = new JsonService() {
                            @Override
                            public <T> T parseObject(String text, Class<T> clazz) {
                                return gson.fromJson(text, clazz);
                            }

                            @Override
                            public String toJsonString(Object object) {
                                return gson.toJson(object);
                            }
                        };
                    }
                }
            }
            return instance;
        }
    }
}
