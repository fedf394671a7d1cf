/* Stand-in for the app's shop server: the common paths of the start path (open-screen ad, version check, income-tax
 * panel). */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Routes;
import lifeserver.State;

import java.util.Comparator;
import java.util.List;

/**
 * Open-screen ad (api.SplashAdApi) from "ad_spaces" (code "open": the third-party ad flags) and "ads" (space "open",
 * status 1, within start_time..end_time, by sort); version check (http.api.VersionUpdateApi) from "app_versions";
 * the member's income-tax panel from the user record.
 */
public final class CommonRoutes implements Routes.Module {

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        server.route("POST", "adspace/index/get/open/ad", req -> {
            JsonObject space = state.find("ad_spaces", "code", "open");
            String now = state.nowText();
            List<JsonObject> ads = state.findAll("ads", ad -> "open".equals(State.str(ad, "space"))
                    && State.num(ad, "status") == 1
                    && State.str(ad, "start_time").compareTo(now) <= 0
                    && (State.str(ad, "end_time").isEmpty() || State.str(ad, "end_time").compareTo(now) >= 0));
            ads.sort(Comparator.comparingInt(ad -> State.num(ad, "sort")));
            JsonArray adList = new JsonArray();
            for (JsonObject ad : ads) {
                JsonObject item = new JsonObject();
                item.addProperty("id", State.num(ad, "id"));
                item.addProperty("images_type", State.str(ad, "images_type"));
                item.addProperty("img_url", State.str(ad, "img_url"));
                item.addProperty("href", State.str(ad, "href"));
                adList.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("third_ad_status", space != null && space.get("third_ad_status").getAsBoolean());
            data.addProperty("is_tripartite_ad", space != null && space.get("is_tripartite_ad").getAsBoolean());
            data.addProperty("type", State.str(space, "type"));
            data.add("ad_list", adList);
            return Reply.ok(data);
        });

        // Income-tax declaration panel (component.api.IncomeTaxApi): shown to a member whose record holds an
        // "income_tax" {declare_mode, self_allowed} with no declaration mode chosen yet; self_allowed = 1 also offers
        // declaring in the tax office's app.
        server.route("POST", "member/member/coerce/panel/member", req -> {
            JsonObject tax = req.user.has("income_tax") && req.user.get("income_tax").isJsonObject()
                    ? req.user.getAsJsonObject("income_tax") : null;
            boolean pending = tax != null && State.str(tax, "declare_mode").isEmpty();
            JsonObject data = new JsonObject();
            data.addProperty("is_show_window", pending ? 1 : 0);
            data.addProperty("is_show_user_action", pending && State.num(tax, "self_allowed") == 1 ? 1 : 0);
            return Reply.ok(data);
        });

        server.route("POST", "platformsys/index/app/check/update", req -> {
            String current = req.param("version", "0");
            JsonObject latest = null;
            for (JsonObject v : state.findAll("app_versions", v -> State.num(v, "status") == 1
                    && State.str(v, "client_type").equals(req.param("client_type", "android"))
                    && State.str(v, "app_type").equals(req.param("app_type", "1")))) {
                if (latest == null || compareVersions(State.str(v, "version"), State.str(latest, "version")) > 0) {
                    latest = v;
                }
            }
            // No newer version: no data, which the app reads as "already the latest".
            if (latest == null || compareVersions(State.str(latest, "version"), current) <= 0) {
                return Reply.ok();
            }
            return Reply.ok(latest);
        });
    }

    /** Compares dotted versions part by part as numbers ("2.10" after "2.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
