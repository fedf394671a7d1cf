/* Stand-in for the JIMU/DDComponent component library (com.luojilab.component.componentlib), which no registry
 * serves: only the members this app calls. */
package com.luojilab.component.componentlib.router;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the services that components offer one another, each under a string key.
 */
public class Router {

    private static volatile Router instance;

    private final ConcurrentHashMap<String, Object> services = new ConcurrentHashMap<>();

    private Router() {
    }

    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    /** Registers (or replaces) the service under the name; a null name or service is ignored. */
    public void addService(String serviceName, Object serviceImpl) {
        if (serviceName == null || serviceImpl == null) {
            return;
        }
        services.put(serviceName, serviceImpl);
    }

    /** The service registered under the name, or null when none is. */
    public Object getService(String serviceName) {
        if (serviceName == null) {
            return null;
        }
        return services.get(serviceName);
    }

    public void removeService(String serviceName) {
        if (serviceName == null) {
            return;
        }
        services.remove(serviceName);
    }
}
