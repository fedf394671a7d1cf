/* Stand-in for the app's shop server: the paths of the recharge centre (phone, data, fuel cards) and utility payments. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class RechargeRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
