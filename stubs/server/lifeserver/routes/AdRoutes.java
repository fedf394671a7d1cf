/* Stand-in for the app's shop server: the paths of the ad callbacks and ad spaces. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class AdRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
