/* Stand-in for the app's shop server: the list of route classes, one per module of the app. */
package lifeserver;

import lifeserver.routes.CommonRoutes;
import lifeserver.routes.ScanLoginRoutes;
import lifeserver.routes.ThirdPartyRoutes;
import lifeserver.routes.UserRoutes;

import java.util.List;

/**
 * Every module's paths. A module adds one class in lifeserver.routes (implementing {@link Module}, registering its
 * paths with {@link LifeServer#route}) and one line here; its records go in a collection of {@link State}, seeded
 * from its own file stubs/server/seed/&lt;module&gt;.json.
 */
public final class Routes {

    /** Registers one module's paths. */
    public interface Module {
        void register(LifeServer server);
    }

    static final List<Module> ALL = List.of(
            new CommonRoutes(),
            new UserRoutes(),
            new ThirdPartyRoutes(),
            new ScanLoginRoutes()
    );

    private Routes() {
    }
}
