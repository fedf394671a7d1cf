/* Stand-in for the app's shop server: the list of route classes, one per module of the app. */
package lifeserver;

import lifeserver.routes.AdRoutes;
import lifeserver.routes.AgentRoutes;
import lifeserver.routes.AssetsRoutes;
import lifeserver.routes.CartRoutes;
import lifeserver.routes.CommonRoutes;
import lifeserver.routes.EarningRoutes;
import lifeserver.routes.HomeRoutes;
import lifeserver.routes.LegacyRoutes;
import lifeserver.routes.MediaRoutes;
import lifeserver.routes.MineRoutes;
import lifeserver.routes.OfflineRoutes;
import lifeserver.routes.RechargeRoutes;
import lifeserver.routes.ScanLoginRoutes;
import lifeserver.routes.TaxiRoutes;
import lifeserver.routes.ThirdMallRoutes;
import lifeserver.routes.ThirdPartyRoutes;
import lifeserver.routes.TravelRoutes;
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
            new ScanLoginRoutes(),
            new HomeRoutes(),
            new CartRoutes(),
            new MineRoutes(),
            new AssetsRoutes(),
            new EarningRoutes(),
            new OfflineRoutes(),
            new RechargeRoutes(),
            new TaxiRoutes(),
            new TravelRoutes(),
            new ThirdMallRoutes(),
            new AgentRoutes(),
            new MediaRoutes(),
            new AdRoutes(),
            new LegacyRoutes()
    );

    private Routes() {
    }
}
