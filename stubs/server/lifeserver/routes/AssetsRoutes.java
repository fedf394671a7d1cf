/* Stand-in for the app's shop server: the paths of the wallet: balance, transfers, withdrawals, e-wallet and bank cards, micro-coins, red packets, points, power value. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class AssetsRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
