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
    /** The app's own calls drop the service segment (its ServiceProviderInterceptor); both forms are served. */
    private static final String MOBILE = "/api/mobile/";
    /** The support desk's address (zendesk_url); its Requests API can't be had here, so this server keeps the tickets. */
    private static final String SUPPORT = "/support/";

    private static BackendServer running;

    private final Path dataDir;
    private final HttpServer server;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    /** Accounts by e-mail: the shipped ones from accounts.json, plus those signed up while running. */
    private final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> emailByToken = new ConcurrentHashMap<>();
    /** What each user posted, by e-mail and then by path. */
    private final Map<String, Map<String, Object>> stored = new ConcurrentHashMap<>();
    /** The recipe catalogue and each user's meal plan built from it. */
    private final MealPlans mealPlans;
    /** Each user's fasting plan, running fast and fasting history. */
    private final Fasting fasting;
    /** The learn content (courses, lessons, articles) and each user's progress in it. */
    private final Learn learn;
    /** Each user's diary, worked out from the foods, water and weights logged. */
    private final Tracking tracking;
    private final MealScan mealScan;

    private BackendServer(String host, int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        Object shipped = readData("accounts");
        if (shipped instanceof List) {
            for (Object account : (List<?>) shipped) {
                Map<String, Object> map = asMap(account);
                accounts.put(String.valueOf(map.get("email")), map);
            }
        }
        mealPlans = new MealPlans(this::readData);
        fasting = new Fasting(this::readData);
        learn = new Learn(this::readData);
        tracking = new Tracking(this::readData);
        mealScan = new MealScan(this::readData);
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
        mediaBase = uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort() + MEDIA;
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
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            if (path.startsWith(MEDIA)) {
                // A media file of the data (a lesson's audio) as it is; any other name is a placeholder picture.
                if (sendMediaFile(exchange, path.substring(MEDIA.length()))) return;
                sendPicture(exchange, path.substring(MEDIA.length()));
                return;
            }
            if (path.startsWith(SUPPORT)) {
                Reply ticket = supportRoute(method, path.substring(SUPPORT.length()), body.isEmpty() ? null : json.fromJson(body));
                send(exchange, ticket.status, ticket.body);
                return;
            }
            if (!path.startsWith(MOBILE)) {
                send(exchange, 404, error("Unknown path " + path));
                return;
            }
            String route = path.substring(path.startsWith(PREFIX) ? PREFIX.length() : MOBILE.length());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String email = auth != null && auth.startsWith("Bearer ") ? emailByToken.get(auth.substring(7)) : null;
            if (route.equals(MealScan.ROUTE) && method.equals("POST")) {
                // The meal photo scan is posted as multipart, not JSON.
                Reply scanned = email == null ? new Reply(401, error("Sign in first"))
                        : mealScan.scan(exchange.getRequestHeaders().getFirst("Content-Type"), raw);
                send(exchange, scanned.status, scanned.body);
                return;
            }
            Object request = body.isEmpty() ? null : json.fromJson(body);
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Reply reply = route(method, route, email, request, query);
            send(exchange, reply.status, reply.body);
        } catch (RuntimeException e) {
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private Reply route(String method, String route, String email, Object request, Map<String, String> query) {
        Reply invalid = validateEmail(route, request);
        if (invalid != null) return invalid;
        switch (route) {
            case "v1.0/user":
                return checkOrCreateUser(asMap(request));
            case "v3.0/social/sign-in": {
                Map<String, Object> account = accounts.get(socialKey(asMap(request)));
                if (account == null) return new Reply(404, error("No account for this social login"));
                return new Reply(200, session(account));
            }
            case "v3.0/social/sign-up":
                return socialSignUp(asMap(request));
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
                // A free address is answered with another success code than 200 (the app reads 200 as "taken").
                if (account == null) return new Reply(202, object("isMealPlanPaid", false));
                return new Reply(200, object("isMealPlanPaid", isPaid(account)));
            }
            default:
                break;
        }
        Reply payReply = payRoute(method, route, email, request, query);
        if (payReply != null) return payReply;
        // The workouts catalogue (app.workout.api.WorkoutApi), content that needs no account.
        if (method.equals("GET") && (route.equals("v1.0/workout") || route.startsWith("v1.0/workout/"))) {
            return workoutRoute(route, query);
        }
        if (email == null) {
            // Content that needs no account (the sign-up quiz, for example) is served from the data files.
            Object content = method.equals("GET") ? readData(route) : null;
            return content != null ? new Reply(200, content) : new Reply(401, error("Sign in first"));
        }
        Map<String, Object> account = accounts.get(email);
        Reply sessionReply = sessionRoute(method, route, account);
        if (sessionReply != null) return sessionReply;
        Reply meReply = meRoute(method, route, email);
        if (meReply != null) return meReply;
        Reply accountReply = accountRoute(method, route, email, account, request, query);
        if (accountReply != null) return accountReply;
        Reply trackReply = trackRoute(method, route, account);
        if (trackReply != null) return trackReply;
        // The meal plan's making, which the app polls after a set-up.
        Reply taskReply = asyncTaskRoute(method, route, account);
        if (taskReply != null) return taskReply;
        Map<String, Object> mine = stored.computeIfAbsent(email, key -> new ConcurrentHashMap<>());
        Reply coachReply = coachRoute(method, route, account, mine, request);
        if (coachReply != null) return coachReply;
        Reply mealReply = mealPlans.route(method, route, account, mine, request, query);
        if (mealReply != null) return mealReply;
        Reply fastingReply = fasting.route(method, route, account, mine, request);
        if (fastingReply != null) return fastingReply;
        // The diary, food and water tracking.
        Reply trackingReply = tracking.route(method, route, account, mine, request, query);
        if (trackingReply != null) return trackingReply;
        // The learn content.
        Reply learnReply = learn.route(method, route, mine, request, query);
        if (learnReply != null) return learnReply;
        if (route.matches("v\\d\\.\\d/user-profile") && (method.equals("GET") || method.equals("PATCH"))) {
            Map<String, Object> profile = asMap(account.get("profile"));
            if (method.equals("PATCH")) {
                // Eating group and meal times go to the meal plan; the reminders sent are changes, not the list.
                mealPlans.applyProfilePatch(profile, mine, asMap(request));
                // The reminders that the profile holds (a workout's) take what is sent for them, by reminderId.
                for (Object change : asMap(request).get("reminders") instanceof List ? (List<?>) asMap(request).get("reminders") : List.of()) {
                    for (Object reminder : (List<?>) profile.get("reminders")) {
                        if (!String.valueOf(asMap(change).get("reminderId")).equals(String.valueOf(((Number) asMap(reminder).get("reminderId")).intValue()))) continue;
                        for (String field : List.of("isEnabled", "time", "days")) {
                            if (asMap(change).get(field) != null) asMap(reminder).put(field, asMap(change).get(field));
                        }
                    }
                }
                for (Map.Entry<String, Object> field : asMap(request).entrySet()) {
                    if (field.getValue() != null && profile.containsKey(field.getKey()) && !field.getKey().equals("reminders")) {
                        profile.put(field.getKey(), field.getValue());
                    }
                }
            }
            return new Reply(200, profileOf(account));
        }
        if (route.equals("v3.0/registration/") && method.equals("POST")) {
            // The quiz is kept and makes the account's profile; the answer is the profile with a fresh session token.
            stored.computeIfAbsent(email, key -> new ConcurrentHashMap<>()).put(route, request);
            signUpProfile(account, asMap(request));
            Map<String, Object> answer = session(account);
            answer.put("profile", answer.remove("userProfile"));
            return new Reply(200, answer);
        }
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

    /**
     * The address that a sign-up, a code request or an address check sends must look like one (a name, "@" and a
     * domain with a dot); else the answer is the server's validation error (422) on its "email" field.
     */
    private static Reply validateEmail(String route, Object request) {
        if (!List.of("v1.0/user", "v1.0/email-check", "v1.0/anonymous-user/sign-up").contains(route)) return null;
        String address = String.valueOf(asMap(request).get("email"));
        if (address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return null;
        Map<String, Object> answer = object("code", 422);
        answer.put("message", "The e-mail address is not valid.");
        Map<String, Object> cause = object("message", "This value is not a valid e-mail address.");
        cause.put("type", "InvalidEmail");
        answer.put("errors", object("email", cause));
        return new Reply(422, answer);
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
        String token = accessToken(account);
        emailByToken.put(token, String.valueOf(account.get("email")));
        Map<String, Object> answer = object("token", token);
        answer.put("userProfile", profileOf(account));
        return answer;
    }

    /** The account's profile as sent: once the meal plan is set up, its meal-plan product holds the plan (no days). */
    private static Map<String, Object> profileOf(Map<String, Object> account) {
        Map<String, Object> profile = asMap(account.get("profile"));
        weightGoals(profile);
        Object setUp = account.get("mealPlanSetUpDate");
        if (setUp == null || !(profile.get("products") instanceof Map)) return profile;
        Map<String, Object> products = new LinkedHashMap<>(asMap(profile.get("products")));
        Map<String, Object> mealPlan = new LinkedHashMap<>(asMap(products.get("mealPlanV2")));
        Map<String, Object> content = object("id", MealPlans.planId(account));
        content.put("startDate", MealPlans.startDate(account));
        content.put("duration", MealPlans.DURATION);
        content.put("days", List.of());
        mealPlan.put("content", content);
        products.put("mealPlanV2", mealPlan);
        Map<String, Object> sent = new LinkedHashMap<>(profile);
        sent.put("products", products);
        return sent;
    }

    /**
     * An access token shaped as the app reads it (a JWT: header, payload and signature, each Base64): the payload
     * holds the user's id, the role (a temporary user's or a signed-up user's) and the expiry in seconds (30 days).
     */
    private String accessToken(Map<String, Object> account) {
        Map<String, Object> payload = object("id", String.valueOf(asMap(account.get("profile")).get("userId")));
        payload.put("role", String.valueOf(account.get("email")).startsWith("temp-") ? "ROLE_TEMP" : "ROLE_USER");
        payload.put("exp", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
        java.util.Base64.Encoder base64 = java.util.Base64.getEncoder().withoutPadding();
        return base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(json.toJson(payload).getBytes(StandardCharsets.UTF_8)) + "."
                + UUID.randomUUID().toString().replace("-", "");
    }

    /** A temporary user (before sign-up): an account with no e-mail address yet, signed in at once. */
    private Reply registerTempUser() {
        String userId = UUID.randomUUID().toString();
        String key = "temp-" + userId;
        Map<String, Object> account = new ConcurrentHashMap<>();
        account.put("email", key);
        Map<String, Object> profile = newProfile();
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
        Map<String, Object> profile = newProfile();
        profile.put("userId", UUID.randomUUID().toString());
        profile.put("email", email);
        account.put("profile", profile);
        accounts.put(email, account);
        return new Reply(200, null);
    }

    /**
     * What the app asks for right after a sign-in and at each start of a signed-in user: the product accesses
     * (one per paid product of the profile) and the user's analytics properties, both read from the account.
     */
    private Reply sessionRoute(String method, String route, Map<String, Object> account) {
        if (!method.equals("GET")) return null;
        Map<String, Object> profile = asMap(account.get("profile"));
        switch (route) {
            case "v2.0/user/product-accesses": {
                List<Object> accesses = new java.util.ArrayList<>();
                Map<String, Object> products = asMap(profile.get("products"));
                if (Boolean.TRUE.equals(asMap(products.get("mealPlanV2")).get("isPaid"))) accesses.add(object("type", "MealPlan"));
                if (Boolean.TRUE.equals(asMap(products.get("workout")).get("isPaid"))) accesses.add(object("type", "Workout"));
                return new Reply(200, accesses);
            }
            case "v1.0/gateway/user/properties": {
                Map<String, Object> properties = object("userId", String.valueOf(profile.get("userId")));
                properties.put("isMealPlanPaid", isPaid(account));
                if (profile.get("gender") != null) properties.put("gender", String.valueOf(profile.get("gender")));
                if (profile.get("age") instanceof Number) properties.put("age", ((Number) profile.get("age")).intValue());
                return new Reply(200, properties);
            }
            default:
                return null;
        }
    }

    /** Routes that read or change the signed-in account itself; null when the route is not one of them. */
    // The account's deletion: the account, what its user kept and its sessions are gone.
    private Reply meRoute(String method, String route, String email) {
        if (route.equals("v1.0/user/request-personal-data") && method.equals("POST")) return requestPersonalData(email);
        if (!route.equals("v1.0/account/delete") || !method.equals("DELETE")) return null;
        accounts.remove(email);
        stored.remove(email);
        emailByToken.values().removeIf(email::equals);
        return new Reply(204, null);
    }

    /** One export of a user's personal data a period; another request before it ends is told when it may come again. */
    private final Map<String, java.time.OffsetDateTime> personalDataRequests = new ConcurrentHashMap<>();
    private static final java.time.Duration PERSONAL_DATA_PERIOD = java.time.Duration.ofDays(30);

    private Reply requestPersonalData(String email) {
        java.time.OffsetDateTime now = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC);
        java.time.OffsetDateTime last = personalDataRequests.get(email);
        if (last != null && last.plus(PERSONAL_DATA_PERIOD).isAfter(now)) {
            return new Reply(429, object("retryAfter", last.plus(PERSONAL_DATA_PERIOD).toString()));
        }
        personalDataRequests.put(email, now);
        return new Reply(200, null);
    }

    private Reply accountRoute(String method, String route, String email, Map<String, Object> account,
                               Object request, Map<String, String> query) {
        Map<String, Object> profile = asMap(account.get("profile"));
        switch (route) {
            case "v3.0/user-profile/weight":
                return logWeight(account, profile, asMap(request));
            case "v1.0/weight-revisions":
                return weightPage(account, intParam(query, "page", 1), intParam(query, "limit", 20));
            case "v2.0/user-profile/weight-progress":
                return new Reply(200, weightProgress(account, query.getOrDefault("weekStartsFrom", "monday")));
            case "v2.0/user-profile/weight-target":
                profile.put("targetWeight", asMap(request).get("targetWeight"));
                weightGoals(profile);
                return new Reply(200, null);
            case "v1.0/user/timezone":
                profile.put("timezone", asMap(request).get("timezone"));
                return new Reply(200, null);
            case "v1.0/iterable/jwt": {
                String token = UUID.randomUUID().toString();
                account.put("iterableToken", token);
                return new Reply(200, object("token", token));
            }
            case "v1.0/web/sign-in":
                // A one-time link that signs the same account in on the web.
                return new Reply(200, object("url", "http://127.0.0.1/web/sign-in?token=" + session(account).get("token")));
            case "v1.0/user/terms-and-privacy/info": {
                Map<String, Object> terms = new LinkedHashMap<>(asMap(readData("terms")));
                terms.put("lastUserAgreementDate", account.get("termsAgreedAt"));
                return new Reply(200, terms);
            }
            case "v1.0/user/terms-and-privacy/agree":
                account.put("termsAgreedAt", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).toString());
                return new Reply(200, null);
            case "v1.0/account/delete":
                accounts.values().removeIf(other -> other == account);
                stored.remove(email);
                emailByToken.values().removeIf(email::equals);
                return new Reply(204, null);
            case "v2.0/anonymous-user/social/sign-up": {
                // Links the social login to the signed-in account: 200 when it was linked already.
                String key = socialKey(asMap(request));
                boolean known = accounts.get(key) == account;
                accounts.put(key, account);
                return new Reply(known ? 200 : 201, session(account));
            }
            case "v1.0/promo-access/create-account": {
                Object codes = readData("promo-codes");
                Object code = asMap(request).get("token");
                if (!(codes instanceof List) || !((List<?>) codes).contains(code)) return new Reply(404, error("Unknown access code"));
                asMap(asMap(profile.get("products")).get("mealPlanV2")).put("isPaid", true);
                return new Reply(200, object("token", code));
            }
            default:
                break;
        }
        if (route.startsWith("v2.0/user-profile/weight-revision/") && method.equals("DELETE")) {
            String id = route.substring(route.lastIndexOf('/') + 1);
            boolean removed = weights(account).removeIf(record -> id.equals(record.get("id")));
            return removed ? new Reply(204, null) : new Reply(404, error("No weight record " + id));
        }
        return null;
    }

    /** Asking for a sign-in code: 200 for a known address, 201 when the account is created now. */
    private Reply checkOrCreateUser(Map<String, Object> request) {
        String email = String.valueOf(request.get("email"));
        if (accounts.containsKey(email)) return new Reply(200, null);
        signUp(request);
        return new Reply(201, null);
    }

    private static String socialKey(Map<String, Object> request) {
        return "social:" + request.get("provider") + ":" + request.get("token");
    }

    /** A new account for the social login (201), or a session of the one that exists (200). */
    private Reply socialSignUp(Map<String, Object> request) {
        String key = socialKey(request);
        Map<String, Object> account = accounts.get(key);
        if (account != null) return new Reply(200, session(account));
        account = new ConcurrentHashMap<>();
        account.put("email", key);
        Map<String, Object> profile = newProfile();
        profile.put("userId", UUID.randomUUID().toString());
        account.put("profile", profile);
        accounts.put(key, account);
        return new Reply(201, session(account));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> weights(Map<String, Object> account) {
        return (List<Map<String, Object>>) account.computeIfAbsent("weights", key -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /**
     * Keeps the record and makes it the profile's weight. The eating group should change when the weight
     * has moved by 5% or more since the group was worked out.
     */
    private Reply logWeight(Map<String, Object> account, Map<String, Object> profile, Map<String, Object> request) {
        double value = ((Number) request.get("currentWeight")).doubleValue();
        Object previous = asMap(profile.get("weight")).get("value");
        List<Map<String, Object>> records = weights(account);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", UUID.randomUUID().toString());
        record.put("revisionDate", String.valueOf(request.get("date")));
        record.put("weight", amount(value));
        record.put("isStarting", records.isEmpty());
        records.add(record);
        profile.put("weight", amount(value));
        weightGoals(profile);
        Object base = account.computeIfAbsent("eatingGroupWeight", key -> previous == null ? value : previous);
        boolean change = Math.abs(value - ((Number) base).doubleValue()) >= 0.05 * ((Number) base).doubleValue();
        Map<String, Object> preference = object("needChangeEatingGroup", change);
        preference.put("showChangeEatingGroupPopup", change);
        Map<String, Object> answer = object("preference", preference);
        answer.put("userProfile", profile);
        return new Reply(200, answer);
    }

    private static Map<String, Object> amount(double value) {
        Map<String, Object> amount = object("type", "MASS");
        amount.put("value", value);
        return amount;
    }

    private static java.time.OffsetDateTime dateOf(Map<String, Object> record) {
        return java.time.OffsetDateTime.parse(String.valueOf(record.get("revisionDate")));
    }

    /** The records newest first; the newest record of each day is the essential one. */
    private List<Map<String, Object>> history(Map<String, Object> account) {
        List<Map<String, Object>> sorted = new java.util.ArrayList<>(weights(account));
        sorted.sort((a, b) -> dateOf(b).compareTo(dateOf(a)));
        java.util.Set<java.time.LocalDate> days = new java.util.HashSet<>();
        List<Map<String, Object>> answer = new java.util.ArrayList<>();
        for (Map<String, Object> record : sorted) {
            Map<String, Object> copy = new LinkedHashMap<>(record);
            copy.put("isEssential", days.add(dateOf(record).toLocalDate()));
            answer.add(copy);
        }
        return answer;
    }

    private Reply weightPage(Map<String, Object> account, int page, int limit) {
        List<Map<String, Object>> all = history(account);
        int from = Math.min(all.size(), Math.max(0, (page - 1) * limit));
        int to = Math.min(all.size(), from + limit);
        Map<String, Object> pagination = object("currentPage", page);
        pagination.put("pages", limit <= 0 ? 0 : (all.size() + limit - 1) / limit);
        pagination.put("perPage", limit);
        pagination.put("totalResults", all.size());
        Map<String, Object> answer = object("items", all.subList(from, to));
        answer.put("pagination", pagination);
        return new Reply(200, answer);
    }

    /**
     * Average weight per day of this and the previous week and month, and per month of this and the
     * previous year; points of the earlier period carry previousPeriod. The weight that stood when a chart's
     * window opens is its first point, so a chart has a point as soon as the account has a weight.
     */
    private Map<String, Object> weightProgress(Map<String, Object> account, String weekStartsFrom) {
        java.time.DayOfWeek firstDay = java.time.DayOfWeek.valueOf(weekStartsFrom.toUpperCase(java.util.Locale.ROOT));
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        java.time.LocalDate week = today.with(java.time.temporal.TemporalAdjusters.previousOrSame(firstDay));
        java.time.LocalDate month = today.withDayOfMonth(1);
        java.time.LocalDate year = today.withDayOfYear(1);
        List<Map<String, Object>> records = weights(account);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("week", points(records, standing(account, week.minusWeeks(1)), week.minusWeeks(1), week, week.plusWeeks(1), false));
        answer.put("month", points(records, standing(account, month.minusMonths(1)), month.minusMonths(1), month, month.plusMonths(1), false));
        answer.put("year", points(records, standing(account, year.minusYears(1)), year.minusYears(1), year, year.plusYears(1), true));
        return answer;
    }

    // The weight that stood before a day: the newest record before it, else the profile's starting
    // weight when the account was registered before it; null when there is none.
    private static Double standing(Map<String, Object> account, java.time.LocalDate day) {
        Map<String, Object> latest = null;
        for (Map<String, Object> record : weights(account)) {
            if (dateOf(record).withOffsetSameInstant(java.time.ZoneOffset.UTC).toLocalDate().isBefore(day)
                    && (latest == null || dateOf(record).isAfter(dateOf(latest)))) latest = record;
        }
        if (latest != null) return ((Number) asMap(latest.get("weight")).get("value")).doubleValue();
        Map<String, Object> profile = asMap(account.get("profile"));
        Object starting = asMap(profile.get("startingWeight")).get("value");
        String registered = String.valueOf(profile.get("registeredAt"));
        if (!(starting instanceof Number) || ((Number) starting).doubleValue() <= 0 || registered.isEmpty() || registered.equals("null")) return null;
        return java.time.OffsetDateTime.parse(registered).withOffsetSameInstant(java.time.ZoneOffset.UTC).toLocalDate().isBefore(day)
                ? ((Number) starting).doubleValue() : null;
    }

    private static List<Map<String, Object>> points(List<Map<String, Object>> records, Double standing, java.time.LocalDate previousStart,
                                                    java.time.LocalDate start, java.time.LocalDate end, boolean byMonth) {
        Map<java.time.LocalDate, double[]> sums = new java.util.TreeMap<>();
        for (Map<String, Object> record : records) {
            java.time.LocalDate day = dateOf(record).withOffsetSameInstant(java.time.ZoneOffset.UTC).toLocalDate();
            if (day.isBefore(previousStart) || !day.isBefore(end)) continue;
            java.time.LocalDate key = byMonth ? day.withDayOfMonth(1) : day;
            double[] sum = sums.computeIfAbsent(key, k -> new double[2]);
            sum[0] += ((Number) asMap(record.get("weight")).get("value")).doubleValue();
            sum[1]++;
        }
        if (standing != null) sums.putIfAbsent(previousStart, new double[]{standing, 1});
        List<Map<String, Object>> answer = new java.util.ArrayList<>();
        for (Map.Entry<java.time.LocalDate, double[]> entry : sums.entrySet()) {
            Map<String, Object> point = object("date", entry.getKey().atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toString());
            point.put("weight", amount(entry.getValue()[0] / entry.getValue()[1]));
            point.put("previousPeriod", entry.getKey().isBefore(start));
            answer.add(point);
        }
        return answer;
    }

    // The catalogue's workouts in data/workouts.json, with their exercise sets.

    /** A page of workouts (page from 1, perPage of them), one workout or exercise by id, or every exercise. */
    private Reply workoutRoute(String route, Map<String, String> query) {
        List<Object> workouts = workoutList();
        Map<String, Map<String, Object>> exercises = new LinkedHashMap<>();
        for (Object workout : workouts) {
            for (Object item : (List<?>) asMap(workout).getOrDefault("exercises", List.of())) {
                Map<String, Object> set = asMap(item);
                List<?> sets = set.containsKey("items") ? (List<?>) set.get("items") : List.of(set);
                for (Object exerciseSet : sets) {
                    Map<String, Object> exercise = asMap(asMap(exerciseSet).get("exercise"));
                    exercises.putIfAbsent(String.valueOf(exercise.get("id")), exercise);
                    // An asset's url in the data is a file name under /media/ (a placeholder picture unless data/media holds it).
                    for (Object asset : asMap(exercise.getOrDefault("assets", Map.of())).values()) {
                        asMap(asset).put("url", mediaFileUrl(String.valueOf(asMap(asset).get("url"))));
                    }
                }
            }
        }
        if (route.equals("v1.0/workout")) {
            int perPage = Math.max(1, intParam(query, "perPage", 20));
            int page = Math.max(1, intParam(query, "page", 1));
            int from = Math.min(workouts.size(), (page - 1) * perPage);
            Map<String, Object> pagination = object("currentPage", page);
            pagination.put("pages", (workouts.size() + perPage - 1) / perPage);
            pagination.put("perPage", perPage);
            pagination.put("totalResults", workouts.size());
            Map<String, Object> answer = object("items", workouts.subList(from, Math.min(workouts.size(), from + perPage)));
            answer.put("pagination", pagination);
            return new Reply(200, answer);
        }
        if (route.equals("v1.0/workout/exercises")) return new Reply(200, new java.util.ArrayList<>(exercises.values()));
        if (route.startsWith("v1.0/workout/exercise/")) {
            Map<String, Object> exercise = exercises.get(route.substring("v1.0/workout/exercise/".length()));
            return exercise != null ? new Reply(200, exercise) : new Reply(404, error("No such exercise"));
        }
        String id = route.substring("v1.0/workout/".length());
        for (Object workout : workouts) {
            if (id.equals(asMap(workout).get("id"))) return new Reply(200, workout);
        }
        return new Reply(404, error("No such workout"));
    }

    @SuppressWarnings("unchecked")
    private List<Object> workoutList() {
        Object workouts = asMap(readData("workouts")).get("workouts");
        return workouts instanceof List ? (List<Object>) workouts : List.of();
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        String value = query.get(name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // A repeated list parameter (dates[]) keeps every value, joined with commas.
            query.merge(key, value, (first, next) -> key.endsWith("[]") ? first + "," + next : next);
        }
        return query;
    }

    // The products of the configured product groups, purchase ids, store purchases registered by the app,
    // and the product accesses that the registered purchases give.

    /** Purchase ids handed out before a store purchase flow starts. */
    private final java.util.Set<String> purchaseIds = ConcurrentHashMap.newKeySet();

    /** Routes of products and purchases; null when the route is not one of them. */
    private Reply payRoute(String method, String route, String email, Object request, Map<String, String> query) {
        Map<String, Object> account = email == null ? null : accounts.get(email);
        switch (route) {
            case "v1.0/in-app/android": {
                String groupId = query.get("product_group_id");
                for (Object group : asList(readData("product-groups"))) {
                    if (groupId != null && ((Number) asMap(group).get("id")).intValue() == Integer.parseInt(groupId)) {
                        Map<String, Object> billing = object("products", asMap(group).get("products"));
                        billing.put("featured", asMap(group).get("featured"));
                        return new Reply(200, object("billing", billing));
                    }
                }
                return new Reply(404, error("No product group " + groupId));
            }
            case "v1.0/in-app/android/products": {
                List<String> ids = java.util.Arrays.asList(query.getOrDefault("ids[]", "").split(","));
                List<Object> found = new java.util.ArrayList<>();
                for (String id : ids) {
                    Map<String, Object> product = product(id);
                    if (product != null) found.add(product);
                }
                return new Reply(200, found);
            }
            case "v1.0/in-app/purchase/identifier": {
                String id = UUID.randomUUID().toString();
                purchaseIds.add(id);
                return new Reply(200, object("purchaseUuid", id));
            }
            case "v1.0/in-app/anonymous/android/purchase": {
                // A purchase made before sign-up: it belongs to the signed-in (temporary) user, else to a new
                // anonymous user, who is signed in by the answer's token.
                if (account == null) {
                    account = new ConcurrentHashMap<>();
                    Map<String, Object> profile = newProfile();
                    profile.put("userId", UUID.randomUUID().toString());
                    account.put("profile", profile);
                    account.put("email", "anonymous-" + profile.get("userId"));
                    accounts.put(String.valueOf(account.get("email")), account);
                }
                Reply registered = registerPurchase(account, asMap(request));
                if (registered != null) return registered;
                return new Reply(200, object("token", roleSession(account, "ROLE_ANONYMOUS")));
            }
            default:
                break;
        }
        if (account == null) return null;
        switch (route) {
            case "v1.0/in-app/anonymous/android/purchase/add": {
                Reply registered = registerPurchase(account, asMap(request));
                return registered != null ? registered : new Reply(200, null);
            }
            case "v3.0/in-app/android/purchase": {
                Reply registered = registerPurchase(account, asMap(request));
                return registered != null ? registered : new Reply(200, asMap(account.get("profile")));
            }
            case "v2.0/user/product-accesses":
                return new Reply(200, productAccesses(account));
            case "v3.0/gateway/subscription":
                if (!method.equals("GET")) return null;
                return new Reply(200, object("subscriptions", subscriptions(account)));
            default:
                return null;
        }
    }

    /**
     * The account's subscriptions: each registered store purchase of a subscription product is a Google one that
     * is active until its period (the product's duration from its registration) ends.
     */
    private List<Object> subscriptions(Map<String, Object> account) {
        List<Object> answer = new java.util.ArrayList<>();
        for (Object purchase : asList(account.get("purchases"))) {
            Map<String, Object> product = product(String.valueOf(asMap(purchase).get("productId")));
            if (product == null || !"SUBSCRIPTION".equals(product.get("chargeType"))) continue;
            Map<String, Object> duration = asMap(product.get("duration"));
            java.time.OffsetDateTime end = java.time.OffsetDateTime.parse(String.valueOf(asMap(purchase).get("registeredAt")))
                .plus(((Number) duration.get("amount")).longValue(), java.time.temporal.ChronoUnit.valueOf(duration.get("unit") + "S"));
            Map<String, Object> subscription = object("productId", product.get("id"));
            subscription.put("paymentProvider", "google");
            subscription.put("status", end.isAfter(java.time.OffsetDateTime.now()) ? "active" : "cancelled");
            subscription.put("expiredAt", end.toString());
            answer.add(subscription);
        }
        return answer;
    }

    /** The product of that id in any product group, or null. */
    private Map<String, Object> product(String id) {
        for (Object group : asList(readData("product-groups"))) {
            for (String list : new String[] {"products", "featured"}) {
                for (Object product : asList(asMap(group).get(list))) {
                    if (id.equals(asMap(product).get("id"))) return asMap(product);
                }
            }
        }
        return null;
    }

    /**
     * Keeps a store purchase of a known product with the account and marks the account's products that the
     * product's modules unlock as paid; an error reply when the purchase can't be registered, else null.
     */
    @SuppressWarnings("unchecked")
    private Reply registerPurchase(Map<String, Object> account, Map<String, Object> request) {
        Map<String, Object> product = product(String.valueOf(request.get("productId")));
        if (product == null) return new Reply(404, error("Unknown product " + request.get("productId")));
        if (request.get("purchaseToken") == null || request.get("orderId") == null) {
            return new Reply(400, error("A purchase needs its token and order id"));
        }
        List<Map<String, Object>> purchases = (List<Map<String, Object>>)
            account.computeIfAbsent("purchases", key -> new java.util.concurrent.CopyOnWriteArrayList<>());
        for (Map<String, Object> known : purchases) {
            if (request.get("purchaseToken").equals(known.get("purchaseToken"))) return null;
        }
        Map<String, Object> purchase = new LinkedHashMap<>(request);
        purchase.put("registeredAt", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).toString());
        purchases.add(purchase);
        Map<String, Object> products = asMap(asMap(account.get("profile")).get("products"));
        for (Object module : asList(product.get("modules"))) {
            String key = "MEAL_PLAN".equals(module) ? "mealPlanV2" : "WORKOUT".equals(module) ? "workout" : null;
            if (key != null && products.get(key) instanceof Map) asMap(products.get(key)).put("isPaid", true);
        }
        return null;
    }

    /** One access per module of the account's registered products (consultation products give consultations). */
    private List<Object> productAccesses(Map<String, Object> account) {
        java.util.Set<String> types = new java.util.LinkedHashSet<>();
        if (isPaid(account)) types.add("MealPlan");
        for (Object purchase : asList(account.get("purchases"))) {
            Map<String, Object> product = product(String.valueOf(asMap(purchase).get("productId")));
            if (product == null) continue;
            if ("consultations".equals(product.get("productType"))) types.add("Consultations");
            for (Object module : asList(product.get("modules"))) {
                if ("MEAL_PLAN".equals(module)) types.add("MealPlan");
                if ("WORKOUT".equals(module)) types.add("Workout");
                if ("UPSELL_PACK".equals(module)) types.add("UpsellPack");
            }
        }
        List<Object> accesses = new java.util.ArrayList<>();
        for (String type : types) accesses.add(object("type", type));
        return accesses;
    }

    /** A session whose token has the shape the app reads (header.payload.signature, payload with id and role). */
    private String roleSession(Map<String, Object> account, String role) {
        Map<String, Object> payload = object("id", asMap(account.get("profile")).get("userId"));
        payload.put("role", role);
        java.util.Base64.Encoder base64 = java.util.Base64.getEncoder();
        String token = base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + base64.encodeToString(json.toJson(payload).getBytes(StandardCharsets.UTF_8)) + "."
            + UUID.randomUUID();
        emailByToken.put(token, String.valueOf(account.get("email")));
        return token;
    }

    private static List<?> asList(Object value) {
        return value instanceof List ? (List<?>) value : java.util.Collections.emptyList();
    }

    /** The store purchases registered with the account of that e-mail (as the server's records show them). */
    public List<?> purchasesOf(String email) {
        Map<String, Object> account = accounts.get(email);
        return account == null ? java.util.Collections.emptyList() : asList(account.get("purchases"));
    }

    /** The e-mail keys of the accounts that registered a store purchase. */
    public List<String> payingAccounts() {
        List<String> answer = new java.util.ArrayList<>();
        accounts.forEach((email, account) -> { if (!asList(account.get("purchases")).isEmpty()) answer.add(email); });
        return answer;
    }

    /** The sign-in code of an account, as the e-mail that the real server sends would carry it. */
    public String pinOf(String email) {
        Map<String, Object> account = accounts.get(email);
        return account == null ? null : String.valueOf(account.get("pin"));
    }

    // Onboarding
    /** A new account's profile (data/new-profile.json), registered now. */
    private Map<String, Object> newProfile() {
        Map<String, Object> profile = new LinkedHashMap<>(asMap(readData("new-profile")));
        profile.put("registeredAt", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).toString());
        return profile;
    }

    /**
     * The sign-up quiz's answers make the profile (weights in grams and the height in centimetres, as the app
     * sends them): the starting, current and target weight, height, age, unit system and gender, with what follows
     * from them: the BMI and its label, the day's water (30 ml a kilogram) and calories (Mifflin-St Jeor at a sitting
     * level, 500 less to lose weight, at least 1200). The sign-up weight is the account's first weight record.
     */
    private static void signUpProfile(Map<String, Object> account, Map<String, Object> quiz) {
        Map<String, Object> profile = asMap(account.get("profile"));
        double weight = ((Number) quiz.get("currentWeight")).doubleValue();
        double target = ((Number) quiz.get("targetWeight")).doubleValue();
        double height = ((Number) quiz.get("height")).doubleValue();
        int age = ((Number) quiz.get("age")).intValue();
        Object gender = asList(asMap(quiz.get("steps")).get("gender")).stream().findFirst().orElse(null);
        profile.put("weight", amount(weight));
        profile.put("startingWeight", amount(weight));
        profile.put("targetWeight", amount(target));
        Map<String, Object> length = object("type", "LENGTH");
        length.put("value", height);
        profile.put("height", length);
        profile.put("age", age);
        profile.put("measurementUnit", quiz.get("measurementUnit"));
        if ("male".equals(gender) || "female".equals(gender)) profile.put("gender", "male".equals(gender) ? "Male" : "Female");
        double bmi = weight / 1000 / Math.pow(height / 100, 2);
        profile.put("BMI", Math.round(bmi * 10) / 10.0);
        profile.put("BMILabel", bmi < 18.5 ? "Underweight" : bmi < 25 ? "Normal" : bmi < 30 ? "Overweight" : "Obese");
        Map<String, Object> water = object("type", "VOLUME");
        water.put("value", Math.round(weight / 1000 * 30 / 50) * 50);
        profile.put("water", water);
        double rest = 10 * weight / 1000 + 6.25 * height - 5 * age + ("male".equals(gender) ? 5 : -161);
        Map<String, Object> calories = object("type", "ENERGY");
        calories.put("value", Math.max(1200, Math.round(rest * 1.2 - (target < weight ? 500 : 0))));
        profile.put("calories", calories);
        if (!weights(account).isEmpty()) return;
        Map<String, Object> record = object("id", UUID.randomUUID().toString());
        record.put("revisionDate", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).toString());
        record.put("weight", amount(weight));
        record.put("isStarting", true);
        weights(account).add(record);
    }

    /** The day the account's meal plan was set up to start on (null while it has not started). */
    public String mealPlanSetUpDateOf(String email) {
        Map<String, Object> account = accounts.get(email);
        Object day = account == null ? null : account.get("mealPlanSetUpDate");
        return day == null ? null : String.valueOf(day);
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
    static Map<String, Object> asMap(Object value) {
        if (value instanceof Map) return (Map<String, Object>) value;
        if (value == null) return new LinkedHashMap<>();
        throw new IllegalArgumentException("Expected a JSON object");
    }

    // The meal plan's making. A set-up starts it as an async task of type meal_plan; the task is in progress
    // until the time that data/meal-plan-making.json gives has passed since the set-up, then completed. A retry
    // starts it again. The set-up itself is answered by the meal plans' routes.
    private final java.util.concurrent.atomic.AtomicInteger taskIds = new java.util.concurrent.atomic.AtomicInteger();

    private Reply asyncTaskRoute(String method, String route, Map<String, Object> account) {
        Object task = account.get("mealPlanTask");
        if (method.equals("POST") && route.equals("v3.0/meal-plan/set-up")) {
            Map<String, Object> started = object("id", taskIds.incrementAndGet());
            started.put("startedAt", System.currentTimeMillis());
            account.put("mealPlanTask", started);
            return null;
        }
        if (method.equals("GET") && route.equals("v1.0/async-task")) {
            return new Reply(200, object("asyncTasks", task == null ? List.of() : List.of(taskState(asMap(task)))));
        }
        java.util.regex.Matcher one = java.util.regex.Pattern.compile("v1\\.0/async-task/(\\d+)(/retry)?").matcher(route);
        if (!one.matches()) return null;
        if (task == null || !String.valueOf(asMap(task).get("id")).equals(one.group(1))) {
            return new Reply(404, error("No task " + one.group(1)));
        }
        if (one.group(2) != null) asMap(task).put("startedAt", System.currentTimeMillis());
        return new Reply(200, object("asyncTask", taskState(asMap(task))));
    }

    private Map<String, Object> taskState(Map<String, Object> task) {
        double seconds = ((Number) asMap(readData("meal-plan-making")).get("secondsToMake")).doubleValue();
        long elapsed = System.currentTimeMillis() - ((Number) task.get("startedAt")).longValue();
        Map<String, Object> state = object("id", task.get("id"));
        state.put("type", "meal_plan");
        state.put("status", elapsed < seconds * 1000 ? "in_progress" : "completed");
        return state;
    }

    static Map<String, Object> object(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    static Map<String, Object> error(String message) {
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

    // Pictures of the catalogue's dishes. The catalogue holds no art, so each picture is a plain placeholder:
    // one square of a single colour, worked out from the picture's name so that dishes tell apart.
    static final String MEDIA = "/media/";
    private static volatile String mediaBase;

    /** The address of the picture [name] (a dish's), or null while no server runs. */
    static String mediaUrl(String name) {
        return mediaBase == null ? null : mediaBase + name + ".png";
    }

    // The media files that the data holds (data/media: the audio lessons' recordings).
    /** The address of the data's media file [file], or null while no server runs. */
    static String mediaFileUrl(String file) {
        return mediaBase == null ? null : mediaBase + file;
    }

    /** The data's media file [file]; it need not exist. */
    static Path mediaFile(String file) {
        return running.dataDir.resolve("media").resolve(file);
    }

    private boolean sendMediaFile(HttpExchange exchange, String file) throws IOException {
        Path media = mediaFile(file);
        if (file.contains("..") || !Files.isRegularFile(media)) return false;
        sendFile(exchange, file.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream", Files.readAllBytes(media),
                Files.getLastModifiedTime(media).toInstant());
        return true;
    }

    /** The placeholder pictures are made the same each time: they last changed when the server started. */
    private final java.time.Instant started = java.time.Instant.now();

    /**
     * A file as a file server answers it: its type, length and time of last change (an HTTP date), and the bytes
     * unless the request is a HEAD (the app's asset downloads check a file saved before with one).
     */
    private static void sendFile(HttpExchange exchange, String type, byte[] bytes, java.time.Instant modified) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.getResponseHeaders().add("Last-Modified", java.time.format.DateTimeFormatter
                .ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", java.util.Locale.ENGLISH).format(modified.atZone(java.time.ZoneOffset.UTC)));
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().add("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void sendPicture(HttpExchange exchange, String file) throws IOException {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Color colour = java.awt.Color.getHSBColor((file.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) picture.setRGB(x, y, colour.getRGB());
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        sendFile(exchange, "image/png", png.toByteArray(), started);
    }

    static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    // The awards (achievements2.AchievementsApi). Each award of data/track/achievements.json counts one
    // thing of the account (logged weights, finished workouts, active days) up to its steps.
    private Reply trackRoute(String method, String route, Map<String, Object> account) {
        if (!method.equals("GET")) return null;
        switch (route) {
            case "v1.0/achievements": {
                List<Map<String, Object>> all = achievements(account);
                Map<String, Object> answer = object("achievements", all);
                answer.put("recent", recentAchievements(all));
                answer.put("newAchievements", null);
                return new Reply(200, answer);
            }
            case "v1.0/achievements/recent":
                return new Reply(200, recentAchievements(achievements(account)));
            default:
                return null;
        }
    }

    private List<Map<String, Object>> achievements(Map<String, Object> account) {
        Map<String, Object> streak = asMap(asMap(account.get("profile")).get("streak"));
        List<Map<String, Object>> answer = new java.util.ArrayList<>();
        for (Object item : (List<?>) readData("track/achievements")) {
            Map<String, Object> award = asMap(item);
            int steps = ((Number) award.get("steps")).intValue();
            int done;
            switch (String.valueOf(award.get("counts"))) {
                case "weights": done = weights(account).size(); break;
                case "workouts": done = ((Number) streak.getOrDefault("totalWorkouts", 0)).intValue(); break;
                default: done = ((Number) streak.getOrDefault("totalDays", 0)).intValue(); break;
            }
            Map<String, Object> achievement = object("id", award.get("id"));
            achievement.put("name", award.get("name"));
            achievement.put("description", award.get("description"));
            achievement.put("image", "");
            achievement.put("animation", null);
            achievement.put("status", done >= steps ? "Completed" : "InProgress");
            achievement.put("entityId", null);
            Map<String, Object> progress = object("totalSteps", steps);
            progress.put("completedSteps", Math.min(done, steps));
            achievement.put("progress", progress);
            achievement.put("button", null);
            answer.add(achievement);
        }
        return answer;
    }

    /** The completed awards, with how many of all are done. */
    private static Map<String, Object> recentAchievements(List<Map<String, Object>> all) {
        List<Map<String, Object>> completed = new java.util.ArrayList<>();
        for (Map<String, Object> achievement : all) {
            if ("Completed".equals(achievement.get("status"))) completed.add(achievement);
        }
        Map<String, Object> recent = object("title", "Your awards");
        recent.put("description", completed.size() + " of " + all.size());
        recent.put("achievements", completed);
        recent.put("status", completed.size() == all.size() ? "AllCompleted" : "InProgress");
        return recent;
    }

    // The weight goal (the profile's weightGoals): from the starting to the target weight, with a badge at
    // every 5% of the starting weight on the way and one at the target; a badge is completed once the weight has
    // reached it. Weights are in grams, as the app sends and keeps them.
    static void weightGoals(Map<String, Object> profile) {
        double start = mass(profile.get("startingWeight"));
        double target = mass(profile.get("targetWeight"));
        double weight = mass(profile.get("weight"));
        double direction = start > 0 && target > 0 ? Math.signum(target - start) : 0;
        List<Map<String, Object>> badges = new java.util.ArrayList<>();
        for (int index = 1; direction != 0; index++) {
            double mark = start + direction * 0.05 * start * index;
            boolean last = direction * (mark - target) >= 0;
            if (last) mark = target;
            double change = Math.abs(mark - start);
            String label = String.format(java.util.Locale.ROOT, "%s%.1f kg", direction < 0 ? "-" : "+", change / 1000);
            Map<String, Object> badge = object("id", "weight-goal-" + index);
            badge.put("name", label);
            badge.put("index", index);
            badge.put("media", new LinkedHashMap<>());
            badge.put("iconTitle", label);
            badge.put("type", "WEIGHT_GOAL");
            badge.put("completed", direction * (weight - mark) >= 0);
            badge.put("target", (int) Math.round(mark));
            badge.put("targetRelative", (int) Math.round(change));
            badge.put("shareLink", "");
            badge.put("title", last ? "Goal reached" : label);
            badge.put("subTitle", String.format(java.util.Locale.ROOT, "%.1f kg", mark / 1000));
            badges.add(badge);
            if (last) break;
        }
        Map<String, Object> goal = object("weightStart", profile.get("startingWeight"));
        goal.put("weightEnd", profile.get("targetWeight"));
        goal.put("isCompleted", !badges.isEmpty() && Boolean.TRUE.equals(badges.get(badges.size() - 1).get("completed")));
        goal.put("achievements", badges);
        profile.put("weightGoals", List.of(goal));
    }

    private static double mass(Object amount) {
        Object value = asMap(amount).get("value");
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }
    // Coach
    /** The key that signs the Intercom identity of each person (identity verification's user hash); one a run. */
    private final byte[] intercomSecret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    /** Conversation ids, numbered across all people as the chat service numbers them. */
    private final java.util.concurrent.atomic.AtomicLong conversationIds = new java.util.concurrent.atomic.AtomicLong(1000);

    /**
     * The coaches' chat: the person's chat identity (the user hash signs their user id), the conversations they
     * started (newest first, as the app opens the first as the last one) and a new conversation from its first
     * message. Null when the route is not one of them.
     */
    @SuppressWarnings("unchecked")
    private Reply coachRoute(String method, String route, Map<String, Object> account, Map<String, Object> mine, Object request) {
        List<Map<String, Object>> conversations = (List<Map<String, Object>>)
            mine.computeIfAbsent("intercom/conversations", key -> new java.util.concurrent.CopyOnWriteArrayList<>());
        switch (method + " " + route) {
            case "GET v1.0/intercom/auth-info": {
                Map<String, Object> profile = asMap(account.get("profile"));
                String userId = String.valueOf(profile.get("userId"));
                Map<String, Object> info = object("uuid", userId);
                info.put("email", account.get("email"));
                info.put("name", String.valueOf(profile.getOrDefault("name", "")));
                try {
                    javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
                    mac.init(new javax.crypto.spec.SecretKeySpec(intercomSecret, "HmacSHA256"));
                    info.put("token", java.util.HexFormat.of().formatHex(mac.doFinal(userId.getBytes(StandardCharsets.UTF_8))));
                } catch (java.security.GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
                return new Reply(200, info);
            }
            case "GET v2.0/intercom/conversations": {
                List<Object> answer = new java.util.ArrayList<>();
                for (Map<String, Object> conversation : conversations) answer.add(0, object("id", conversation.get("id")));
                return new Reply(200, answer);
            }
            case "POST v2.0/intercom/conversation": {
                Map<String, Object> body = asMap(request);
                if (body.get("message") == null || String.valueOf(body.get("message")).isBlank()) {
                    return new Reply(400, error("A conversation starts with a message"));
                }
                Map<String, Object> conversation = object("id", String.valueOf(conversationIds.incrementAndGet()));
                conversation.put("message", body.get("message"));
                conversation.put("tipId", body.get("tipId"));
                conversation.put("createdAt", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).toString());
                conversations.add(conversation);
                return new Reply(200, object("conversationId", conversation.get("id")));
            }
            default:
                return null;
        }
    }

    /** Support tickets as the support desk keeps them (the contact form's requests), oldest first. */
    private final List<Map<String, Object>> supportTickets = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The support desk's Requests API: a posted request (subject, comment body, tags, requester) is kept as a new
     * ticket with the next id; a request without a description is refused, as the desk refuses a blank one.
     */
    private Reply supportRoute(String method, String route, Object request) {
        if (!route.equals("api/v2/requests.json")) return new Reply(404, error("Unknown path " + route));
        if (method.equals("GET")) return new Reply(200, object("requests", new java.util.ArrayList<>(supportTickets)));
        if (!method.equals("POST")) return new Reply(405, error("Method not allowed"));
        Map<String, Object> posted = asMap(asMap(request).get("request"));
        Object description = asMap(posted.get("comment")).get("body");
        if (description == null || String.valueOf(description).isBlank()) {
            return new Reply(422, error("Description: cannot be blank"));
        }
        Map<String, Object> ticket = object("id", supportTickets.size() + 1);
        ticket.put("subject", posted.get("subject"));
        ticket.put("description", description);
        ticket.put("tags", posted.get("tags"));
        ticket.put("requester", posted.get("requester"));
        ticket.put("status", "new");
        ticket.put("created_at", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).toString());
        supportTickets.add(ticket);
        return new Reply(201, object("request", ticket));
    }

    /** The support tickets posted so far, oldest first. */
    public List<Map<String, Object>> supportTickets() {
        return supportTickets;
    }

    /** The conversations that the person of that e-mail started (id, first message, tip), oldest first. */
    public List<?> conversationsOf(String email) {
        Map<String, Object> mine = stored.get(email);
        return mine == null ? java.util.Collections.emptyList() : asList(mine.get("intercom/conversations"));
    }
}
