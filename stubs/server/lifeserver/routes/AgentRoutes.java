/* Stand-in for the app's shop server: the paths of the agent and supplier programme (threeyear) and power-bank rental. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class AgentRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
