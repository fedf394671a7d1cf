/* Stand-in for the app's shop server, which can't be had: a small working HTTP server (JDK httpserver + Gson) that
 * the start command and the tests run on this machine. It answers the app's paths with the reply envelope the
 * app's http layer parses, computed from the request and an in-memory State seeded from stubs/server/seed/. */
package lifeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: a registry of routes (method + path relative to the API base, e.g. "member/member/user/detail"), one
 * State, and the auth rule. Route classes are listed in {@link Routes}; each registers its module's paths.
 * <p>
 * Auth rule: a path whose second segment is "member" ("&lt;service&gt;/member/...") is a member path and needs a valid
 * login token (header Authorization "Bearer &lt;token&gt;" or "&lt;token&gt;", or a "token" query parameter as H5 pages get it); without one
 * it answers {@link Reply#unauthorized()}. Other paths ("&lt;service&gt;/index/...") are open.
 */
public final class LifeServer {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Request req);
    }

    private static final class Route {
        final boolean member;
        final Handler handler;

        Route(boolean member, Handler handler) {
            this.member = member;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> routesUnder = new HashMap<>();
    private final State state;
    private HttpServer server;
    private ExecutorService executor;

    public LifeServer() {
        this(State.seeded());
    }

    public LifeServer(State state) {
        this.state = state;
        for (Routes.Module module : Routes.ALL) {
            module.register(this);
        }
    }

    public State state() {
        return state;
    }

    /** Registers a path; member or open as the path says (see the class comment). */
    public void route(String method, String path, Handler handler) {
        route(method, path, isMemberPath(path), handler);
    }

    /** Registers a path, member or open as given. A later registration of the same method and path replaces it. */
    public void route(String method, String path, boolean member, Handler handler) {
        routes.put(method.toUpperCase() + " " + normalize(path), new Route(member, handler));
    }

    /** Registers an open route for every path under the folder path (path + "/..."), where no exact route serves. */
    public void routeUnder(String method, String path, Handler handler) {
        routesUnder.put(method.toUpperCase() + " " + normalize(path) + "/", new Route(false, handler));
    }

    static boolean isMemberPath(String path) {
        String[] parts = normalize(path).split("/");
        return parts.length > 1 && "member".equals(parts[1]);
    }

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /** Starts listening on 127.0.0.1; port 0 takes any free port. */
    public synchronized LifeServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "life-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The API base to hand the app (ends with "/"), e.g. as -Dlife.server.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = Request.parse(ex);
            reply = dispatch(req);
        } catch (Exception e) {
            System.err.println("[life-server] error on " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            reply = Reply.serverError(String.valueOf(e));
        }
        byte[] body = reply.body();
        if (Boolean.getBoolean("life.server.log")) {
            String shown = reply.headers().containsKey("Content-Type")
                    ? body.length + " bytes of " + reply.headers().get("Content-Type")
                    : new String(body, 0, Math.min(body.length, 300), StandardCharsets.UTF_8);
            System.err.println("[life-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + shown);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        reply.headers().forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(reply.status(), body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Routes one parsed request; the state is locked while a handler runs. */
    Reply dispatch(Request req) {
        Route route = routes.get(req.method + " " + req.path);
        for (Map.Entry<String, Route> under : routesUnder.entrySet()) {
            if (route == null && (req.method + " " + req.path).startsWith(under.getKey())) {
                route = under.getValue();
            }
        }
        if (route == null) {
            synchronized (state) {
                state.unknownCalls.add(req.method + " " + req.path);
            }
            System.err.println("[life-server] unknown path: " + req.method + " " + req.path);
            return Reply.notFound(req.method, req.path);
        }
        synchronized (state) {
            req.user = state.userForToken(req.token);
            if (route.member && req.user == null) {
                return Reply.unauthorized();
            }
            try {
                return route.handler.handle(req);
            } catch (Reply.Stop stop) {
                return stop.reply;
            }
        }
    }

    /** Runs the stand-in alone: {@code java lifeserver.LifeServer [port]} (default 8099). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        LifeServer server = new LifeServer().start(port);
        System.out.println("[life-server] listening at " + server.baseUrl());
    }
}
