/* Stand-in for the app's shop server: the paths of the home mall: home feed, search, categories, goods, shops, promotions, points mall, merchant application, and the business, electrical and supermarket channels. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class HomeRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
