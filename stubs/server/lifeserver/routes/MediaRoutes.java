/* Stand-in for the app's shop server: the paths of live streams, the message centre, IM, H5 containers (applets, browser, house), image upload and sharing. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class MediaRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
