/* Stand-in for the app's shop server: the paths of offline stores: nearby stores, store detail, following, paying on the spot, vending machines, offline orders. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class OfflineRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
