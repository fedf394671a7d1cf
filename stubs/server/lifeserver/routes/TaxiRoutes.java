/* Stand-in for the app's shop server: the paths of taxi, points phone calls and the address book, and the map. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class TaxiRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
