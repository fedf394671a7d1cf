/* Stand-in for the app's shop server: the paths of the shopping cart, order confirmation, paying, pay results, QR payments, the payment code and invoices. */
package lifeserver.routes;

import lifeserver.LifeServer;
import lifeserver.Routes;

/** Registers this part's paths. */
public final class CartRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
    }
}
