/* Stand-in for the app's shop server: the paths of the mine tab: orders and after-sale, reviews, favourites, addresses, settings, account security, feedback, service centre, team, member grade, pension plan, lab. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class MineRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
