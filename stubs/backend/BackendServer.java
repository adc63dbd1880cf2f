/*
 * Stand-in for the product's own server (see README, "Stand-ins"): a small HTTP server on 127.0.0.1
 * for the endpoints that the app's Retrofit interfaces declare. It keeps what is posted, per signed-in
 * user, and serves content from the JSON data files under stubs/backend/data. The app's base-URL string
 * resources point at it through the build property backend.url.
 */
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {

    /** Every path the app calls starts with this; data files are named by what follows it. */
    public static final String PREFIX = "/api/mobile/service_provider/";

    private static BackendServer running;

    private final Path dataDir;
    private final HttpServer server;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    /** Accounts by e-mail: the shipped ones from accounts.json, plus those signed up while running. */
    private final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> emailByToken = new ConcurrentHashMap<>();
    /** What each user posted, by e-mail and then by path. */
    private final Map<String, Map<String, Object>> stored = new ConcurrentHashMap<>();

    private BackendServer(String host, int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        Object shipped = readData("accounts");
        if (shipped instanceof List) {
            for (Object account : (List<?>) shipped) {
                Map<String, Object> map = asMap(account);
                accounts.put(String.valueOf(map.get("email")), map);
            }
        }
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server at the host and port of baseUrl (the app's api_base_url), once per process;
     * data files are read from the folder that the system property backend.data names, or stubs/backend/data.
     */
    public static synchronized BackendServer start(String baseUrl) throws IOException {
        if (running != null) return running;
        URI uri = URI.create(baseUrl);
        Path data = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
        running = new BackendServer(uri.getHost(), uri.getPort(), data);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!path.startsWith(PREFIX)) {
                send(exchange, 404, error("Unknown path " + path));
                return;
            }
            String route = path.substring(PREFIX.length());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String email = auth != null && auth.startsWith("Bearer ") ? emailByToken.get(auth.substring(7)) : null;
            Object request = body.isEmpty() ? null : json.fromJson(body);
            Reply reply = route(method, route, email, request);
            send(exchange, reply.status, reply.body);
        } catch (RuntimeException e) {
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private Reply route(String method, String route, String email, Object request) {
        switch (route) {
            case "v3.0/sign-in":
            case "v3.0/anonymous-user/sign-in":
                return signIn(asMap(request));
            case "v1.0/anonymous-user/register":
                return registerTempUser();
            case "v2.0/dynamic-link/sign-in": {
                String owner = emailByToken.get(String.valueOf(asMap(request).get("token")));
                if (owner == null) return new Reply(401, error("Unknown sign-in link"));
                return new Reply(200, session(accounts.get(owner)));
            }
            case "v1.0/anonymous-user/sign-up":
                return signUp(asMap(request));
            case "v1.0/email-check": {
                Map<String, Object> account = accounts.get(String.valueOf(asMap(request).get("email")));
                if (account == null) return new Reply(404, error("No account for this e-mail"));
                return new Reply(200, object("isMealPlanPaid", isPaid(account)));
            }
            default:
                break;
        }
        if (email == null) return new Reply(401, error("Sign in first"));
        Map<String, Object> account = accounts.get(email);
        if (route.matches("v\\d\\.\\d/user-profile") && (method.equals("GET") || method.equals("PATCH"))) {
            Map<String, Object> profile = asMap(account.get("profile"));
            if (method.equals("PATCH")) {
                for (Map.Entry<String, Object> field : asMap(request).entrySet()) {
                    if (field.getValue() != null && profile.containsKey(field.getKey())) profile.put(field.getKey(), field.getValue());
                }
            }
            return new Reply(200, profile);
        }
        if (route.equals("v3.0/registration/") && method.equals("POST")) {
            // The quiz is kept; the answer is the account's profile with a fresh session token.
            stored.computeIfAbsent(email, key -> new ConcurrentHashMap<>()).put(route, request);
            Map<String, Object> answer = session(account);
            answer.put("profile", answer.remove("userProfile"));
            return new Reply(200, answer);
        }
        Map<String, Object> mine = stored.computeIfAbsent(email, key -> new ConcurrentHashMap<>());
        switch (method) {
            case "GET": {
                Object value = mine.containsKey(route) ? mine.get(route) : readData(route);
                return value == null ? new Reply(404, error("Nothing at " + route)) : new Reply(200, value);
            }
            case "DELETE":
                mine.remove(route);
                return new Reply(204, null);
            default:
                // POST, PUT and PATCH keep what is posted; a PATCH merges it into what stands there.
                Object value = request;
                if (method.equals("PATCH") && mine.get(route) instanceof Map && request instanceof Map) {
                    Map<String, Object> merged = new LinkedHashMap<>(asMap(mine.get(route)));
                    merged.putAll(asMap(request));
                    value = merged;
                }
                if (value != null) mine.put(route, value);
                return new Reply(200, value);
        }
    }

    private Reply signIn(Map<String, Object> request) {
        Map<String, Object> account = accounts.get(String.valueOf(request.get("email")));
        if (account == null || !String.valueOf(account.get("pin")).equals(String.valueOf(request.get("pin")))) {
            return new Reply(401, error("Wrong e-mail or code"));
        }
        return new Reply(200, session(account));
    }

    /** A new session token for the account, with its profile. */
    private Map<String, Object> session(Map<String, Object> account) {
        String token = UUID.randomUUID().toString();
        emailByToken.put(token, String.valueOf(account.get("email")));
        Map<String, Object> answer = object("token", token);
        answer.put("userProfile", account.get("profile"));
        return answer;
    }

    /** A temporary user (before sign-up): an account with no e-mail address yet, signed in at once. */
    private Reply registerTempUser() {
        String userId = UUID.randomUUID().toString();
        String key = "temp-" + userId;
        Map<String, Object> account = new ConcurrentHashMap<>();
        account.put("email", key);
        Map<String, Object> profile = new LinkedHashMap<>(asMap(readData("new-profile")));
        profile.put("userId", userId);
        account.put("profile", profile);
        accounts.put(key, account);
        Map<String, Object> answer = object("token", session(account).get("token"));
        answer.put("userUuid", userId);
        return new Reply(200, answer);
    }

    private Reply signUp(Map<String, Object> request) {
        String email = String.valueOf(request.get("email"));
        if (accounts.containsKey(email)) return new Reply(409, error("This e-mail is already registered"));
        Map<String, Object> account = new ConcurrentHashMap<>();
        account.put("email", email);
        // The new account's sign-in code: the last four digits of a random number, as the mail would carry it.
        account.put("pin", String.format("%04d", (int) (Math.random() * 10000)));
        Map<String, Object> profile = new LinkedHashMap<>(asMap(readData("new-profile")));
        profile.put("userId", UUID.randomUUID().toString());
        profile.put("email", email);
        account.put("profile", profile);
        accounts.put(email, account);
        return new Reply(200, null);
    }

    /** The sign-in code of an account, as the e-mail that the real server sends would carry it. */
    public String pinOf(String email) {
        Map<String, Object> account = accounts.get(email);
        return account == null ? null : String.valueOf(account.get("pin"));
    }

    private static boolean isPaid(Map<String, Object> account) {
        Object products = asMap(account.get("profile")).get("products");
        Object mealPlan = products instanceof Map ? ((Map<?, ?>) products).get("mealPlanV2") : null;
        return mealPlan instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) mealPlan).get("isPaid"));
    }

    private Object readData(String route) {
        Path file = dataDir.resolve(route.replaceAll("/+$", "") + ".json");
        if (!Files.isRegularFile(file)) return null;
        try {
            return json.fromJson(Files.readString(file));
        } catch (IOException e) {
            throw new IllegalStateException("Can't read " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        if (value instanceof Map) return (Map<String, Object>) value;
        if (value == null) return new LinkedHashMap<>();
        throw new IllegalArgumentException("Expected a JSON object");
    }

    private static Map<String, Object> object(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static Map<String, Object> error(String message) {
        return object("message", message);
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : json.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }
}
