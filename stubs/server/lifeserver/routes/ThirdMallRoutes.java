/* Stand-in for the app's shop server: the paths of takeout and groceries, the third-party rebate malls and the older JD/Taobao rebate shopping. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class ThirdMallRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
