/* Stand-in for the app's shop server: its in-memory state, seeded from the JSON files of stubs/server/seed/. */
package lifeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * All the server keeps: named collections of JSON records (users, and whatever later modules add: goods, carts,
 * orders, addresses, balances ...), login tokens, the SMS codes sent, and the calls to unknown paths.
 * <p>
 * Seed: every *.json file of the seed folder (in name order) is an object whose keys name collections and whose
 * arrays are appended to them, so each module ships its own file. The folder is the system property
 * {@code life.server.seed}, else {@code stubs/server/seed} found from the working directory or the class location
 * upwards.
 * <p>
 * The server locks this object while a handler runs; tests reading it while the app runs should lock it too.
 */
public final class State {

    /** Lifetime of a login token. */
    public static final long TOKEN_TTL_MS = 15L * 24 * 3600 * 1000;
    /** Lifetime of an SMS code. */
    public static final long SMS_TTL_MS = 5 * 60 * 1000;
    /** Least time between two codes to one phone for one scene. */
    public static final long SMS_INTERVAL_MS = 60 * 1000;

    /** A code sent by SMS. */
    public static final class Sms {
        public final String phone;
        public final String scene;
        public final String code;
        public final long sentAt;
        boolean used;

        Sms(String phone, String scene, String code, long sentAt) {
            this.phone = phone;
            this.scene = scene;
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private static final class Session {
        final int userId;
        final long expiresAt;

        Session(int userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    public final List<Sms> smsSent = new ArrayList<>();
    /** "METHOD path" of each call to a path no route serves. */
    public final List<String> unknownCalls = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long clockOffset;

    /** A state seeded from the seed folder. */
    public static State seeded() {
        State state = new State();
        state.load(seedDir());
        return state;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Seed

    static Path seedDir() {
        String prop = System.getProperty("life.server.seed");
        if (prop != null) {
            return Paths.get(prop);
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(State.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
            // no class location: the working directory alone is searched
        }
        for (Path start : starts) {
            for (Path p = start; p != null; p = p.getParent()) {
                Path dir = p.resolve("stubs/server/seed");
                if (Files.isDirectory(dir)) {
                    return dir;
                }
            }
        }
        throw new IllegalStateException("seed folder stubs/server/seed not found; set -Dlife.server.seed");
    }

    /** Back to the seed: every collection, session, SMS code and the clock as they were at the start. */
    public synchronized void reset() {
        collections.clear();
        sessions.clear();
        smsSent.clear();
        unknownCalls.clear();
        clockOffset = 0;
        load(seedDir());
    }

    /** Appends the collections of every *.json file of dir. */
    public void load(Path dir) {
        try (Stream<Path> files = Files.list(dir)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().collect(Collectors.toList())) {
                JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                        .getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        list(e.getKey()).add(row.getAsJsonObject());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Clock

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the server's clock on (to let codes and tokens expire in tests). */
    public void advanceTime(long ms) {
        clockOffset += ms;
    }

    public String nowText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now()));
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Collections

    /** The named collection, created empty when new. */
    public List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> findAll(String name, Predicate<JsonObject> filter) {
        return list(name).stream().filter(filter).collect(Collectors.toList());
    }

    /** The first record whose field equals value (compared as text), or null. */
    public JsonObject find(String name, String field, Object value) {
        for (JsonObject row : list(name)) {
            if (row.has(field) && !row.get(field).isJsonNull()
                    && Objects.equals(row.get(field).getAsString(), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public JsonObject byId(String name, int id) {
        return find(name, "id", id);
    }

    /** One more than the greatest "id" of the collection. */
    public int nextId(String name) {
        int max = 0;
        for (JsonObject row : list(name)) {
            if (row.has("id")) {
                max = Math.max(max, row.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    /** Adds the record, giving it the next id when it has none. */
    public JsonObject insert(String name, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId(name));
        }
        list(name).add(row);
        return row;
    }

    public boolean remove(String name, Predicate<JsonObject> filter) {
        return list(name).removeIf(filter);
    }

    /** The field as text ("" when absent or null). */
    public static String str(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    /** The field as a number (0 when absent, null or not a number). */
    public static int num(JsonObject row, String field) {
        try {
            return (int) Double.parseDouble(str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Random digits or letters, for codes and tokens. */
    public String randomText(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Users and logins

    public JsonObject userById(int id) {
        return byId("users", id);
    }

    /** The user whose login name (username: the phone) is phone, or null. */
    public JsonObject userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        return find("users", "username", phone);
    }

    /** A new active member with this phone as login name (phone may be "" for a third-party login without phone). */
    public JsonObject createUser(String phone, String password) {
        int id = nextId("users");
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("username", phone);
        user.addProperty("password", password);
        user.addProperty("nickname", phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + id);
        user.addProperty("head_pic", "");
        user.addProperty("status", 1);
        user.addProperty("account_id", nextFieldValue("account_id"));
        user.addProperty("coin_id", nextFieldValue("coin_id"));
        user.addProperty("credits_id", nextFieldValue("credits_id"));
        user.addProperty("is_auth", 0);
        user.addProperty("traders_password", "");
        user.addProperty("created_at", nowText());
        JsonObject infos = new JsonObject();
        infos.addProperty("member_id", id);
        infos.addProperty("share_code", randomText(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"));
        infos.addProperty("jpush_alias", "");
        infos.addProperty("source", "app");
        user.add("infos", infos);
        JsonObject team = new JsonObject();
        team.addProperty("member_id", id);
        team.addProperty("one", 0);
        team.addProperty("two", 0);
        team.addProperty("three", 0);
        team.addProperty("marchant", 0);
        user.add("member_team", team);
        JsonObject level = new JsonObject();
        level.addProperty("id", 10);
        level.addProperty("level", 10);
        level.addProperty("name", "普通会员");
        user.add("member_levels", level);
        user.add("thirdparty", new JsonArray());
        user.add("devices", new JsonArray());
        return insert("users", user);
    }

    private int nextFieldValue(String field) {
        int max = 0;
        for (JsonObject u : list("users")) {
            if (u.has(field)) {
                max = Math.max(max, u.get(field).getAsInt());
            }
        }
        return max + 1;
    }

    /** Logs the user in: a new token, valid for TOKEN_TTL_MS. */
    public String issueToken(JsonObject user) {
        String token = randomText(40, "0123456789abcdef");
        sessions.put(token, new Session(user.get("id").getAsInt(), now() + TOKEN_TTL_MS));
        return token;
    }

    /** The user of a valid, unexpired token, or null. */
    public JsonObject userForToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expiresAt < now()) {
            return null;
        }
        return userById(s.userId);
    }

    public void revokeToken(String token) {
        sessions.remove(token);
    }

    /** The number of valid tokens of a user (for tests). */
    public long activeTokens(int userId) {
        long now = now();
        return sessions.values().stream().filter(s -> s.userId == userId && s.expiresAt >= now).count();
    }

    // ---------------------------------------------------------------------------------------------------------------
    // SMS codes

    /** Records a code "sent" to phone for scene (the app's SendCodeApi type). Null when one was sent too lately. */
    public String sendSms(String phone, String scene) {
        for (Sms s : smsSent) {
            if (s.phone.equals(phone) && s.scene.equals(scene) && now() - s.sentAt < SMS_INTERVAL_MS) {
                return null;
            }
        }
        String code = randomText(6, "0123456789");
        smsSent.add(new Sms(phone, scene, code, now()));
        return code;
    }

    /** The last code sent to phone (any scene), or null. */
    public String lastSmsCode(String phone) {
        return lastSmsCode(phone, null);
    }

    /** The last code sent to phone for scene (null: any scene), or null. */
    public String lastSmsCode(String phone, String scene) {
        for (int i = smsSent.size() - 1; i >= 0; i--) {
            Sms s = smsSent.get(i);
            if (s.phone.equals(phone) && (scene == null || s.scene.equals(scene))) {
                return s.code;
            }
        }
        return null;
    }

    /**
     * Checks code against the last code sent to phone for one of the scenes: null when it is right and unexpired
     * (then used up when consume), else the message to show.
     */
    public String checkSms(String phone, String code, boolean consume, String... scenes) {
        Sms last = null;
        for (Sms s : smsSent) {
            if (s.phone.equals(phone) && List.of(scenes).contains(s.scene)) {
                last = s;
            }
        }
        if (last == null) {
            return "请先获取验证码";
        }
        if (!last.code.equals(code)) {
            return "验证码错误";
        }
        if (last.used) {
            return "验证码已失效，请重新获取";
        }
        if (now() - last.sentAt > SMS_TTL_MS) {
            return "验证码已过期，请重新获取";
        }
        if (consume) {
            last.used = true;
        }
        return null;
    }
}
