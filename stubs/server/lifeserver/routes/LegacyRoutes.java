/* Stand-in for the app's shop server: the paths of the legacy (v1) layer's Volley paths. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class LegacyRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
