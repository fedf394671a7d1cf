/* Stand-in for the app's shop server: the paths of earning points (sign-in, tasks, sharing, micro income), the integral module and group buying. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class EarningRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
