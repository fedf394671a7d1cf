/* Stand-in for the app's shop server: the paths of train tickets and attraction tickets. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class TravelRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
