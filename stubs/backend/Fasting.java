/*
 * The fasting side of the backend stand-in: the plan types (data/v1.0/fasting/type.json, served to anyone by the
 * generic GET), the recommended type worked out from the profile, each user's plan (its type and fasting window, from
 * the last meal to the next first meal, which moves on a day whenever the last one is over), the running fast (started, moved, ended) and the history of ended
 * fasts with their reactions. Dates are ISO instants, as the app sends them.
 */
package backend;

import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static backend.BackendServer.asMap;
import static backend.BackendServer.error;

final class Fasting {

    private static final String PLAN = "fasting:plan";
    private static final String CURRENT = "fasting:current";
    private static final String HISTORY = "fasting:history";

    private final Function<String, Object> readData;

    Fasting(Function<String, Object> readData) {
        this.readData = readData;
    }

    /** The answer for a fasting route of a signed-in user, or null when the route is not one of them. */
    BackendServer.Reply route(String method, String route, Map<String, Object> account, Map<String, Object> mine, Object request) {
        Map<String, Object> body = request instanceof Map ? asMap(request) : new LinkedHashMap<>();
        switch (method + " " + route) {
            case "GET v1.0/fasting/type/recommendation":
                return ok(Map.of("type", recommended(asMap(account.get("profile")))));
            case "POST v1.0/fasting/configuration": {
                String type = String.valueOf(body.get("type"));
                if (eatingHours(type) < 0) return failure(400, "Unknown fasting type " + type);
                Map<String, Object> plan = new LinkedHashMap<>();
                plan.put("type", type);
                plan.put("startDate", instant(body.get("startDate")).toString());
                mine.put(PLAN, plan);
                return ok(null);
            }
            case "GET v1.0/fasting/configuration": {
                Map<String, Object> plan = plan(mine);
                return plan == null ? notFound("No fasting plan yet") : ok(window(plan));
            }
            case "PATCH v1.0/fasting/current/type": {
                Map<String, Object> plan = plan(mine);
                String type = String.valueOf(body.get("type"));
                if (plan == null) return notFound("No fasting plan yet");
                if (eatingHours(type) < 0) return failure(400, "Unknown fasting type " + type);
                plan.put("type", type);
                return ok(null);
            }
            case "POST v2.0/fasting/start": {
                Map<String, Object> plan = plan(mine);
                if (plan == null) return failure(400, "Choose a fasting plan first");
                if (mine.get(CURRENT) != null) return failure(409, "A fast is running already");
                String type = String.valueOf(plan.get("type"));
                Instant start = instant(body.get("startDate"));
                Map<String, Object> fast = new LinkedHashMap<>();
                fast.put("id", UUID.randomUUID().toString());
                fast.put("startDate", start.toString());
                fast.put("goalDate", start.plus(Duration.ofHours(24 - eatingHours(type))).toString());
                fast.put("type", type);
                fast.put("reaction", null);
                mine.put(CURRENT, fast);
                return ok(null);
            }
            case "GET v1.0/fasting/current":
                return mine.get(CURRENT) == null ? notFound("No fast is running") : ok(mine.get(CURRENT));
            case "PUT v1.0/fasting/current/start-date":
            case "PUT v1.0/fasting/current/goal-date": {
                Map<String, Object> fast = current(mine);
                if (fast == null) return notFound("No fast is running");
                boolean start = route.endsWith("start-date");
                Instant date = instant(body.get(start ? "startDate" : "goalDate"));
                if (start && date.isAfter(Instant.now())) return failure(400, "A fast can't start in the future");
                if (start) {
                    // The goal keeps the fast's length: it moves with the start.
                    Duration length = Duration.between(instant(fast.get("startDate")), instant(fast.get("goalDate")));
                    fast.put("goalDate", date.plus(length).toString());
                }
                fast.put(start ? "startDate" : "goalDate", date.toString());
                return ok(null);
            }
            case "POST v2.0/fasting/end": {
                Map<String, Object> fast = current(mine);
                if (fast == null) return notFound("No fast is running");
                Instant end = instant(body.get("endDate"));
                if (end.isBefore(instant(fast.get("startDate")))) return failure(400, "A fast can't end before it starts");
                if (end.isAfter(Instant.now())) return failure(400, "A fast can't end in the future");
                Map<String, Object> record = new LinkedHashMap<>(fast);
                record.put("endDate", end.toString());
                history(mine).add(0, record);
                mine.remove(CURRENT);
                return ok(null);
            }
            case "GET v1.0/fasting":
                return ok(history(mine));
            default:
                break;
        }
        String[] p = route.split("/");
        // The rest name a fast by id; the plan types (a data file) and other fasting paths are not ones.
        if (p.length < 3 || !route.startsWith("v1.0/fasting/") || p[2].equals("type") || method.equals("GET")) return null;
        Map<String, Object> record = find(mine, p[2]);
        if (record == null) return notFound("No fast " + p[2]);
        if (p.length == 4 && p[3].equals("reaction") && method.equals("PATCH")) {
            record.put("reaction", ((Number) body.get("reaction")).intValue());
            return ok(null);
        }
        if (p.length == 3 && method.equals("DELETE")) {
            history(mine).remove(record);
            return new BackendServer.Reply(204, null);
        }
        if (p.length == 3 && method.equals("POST")) {
            Instant start = instant(body.get("startDate"));
            Instant end = instant(body.get("endDate"));
            if (!end.isAfter(start)) return failure(400, "A fast must end after it starts");
            if (end.isAfter(Instant.now())) return failure(400, "A fast can't end in the future");
            record.put("startDate", start.toString());
            record.put("endDate", end.toString());
            return ok(null);
        }
        return null;
    }

    /** Longer fasts for a higher body-mass index; the gentler plan otherwise, and from the age of 60. */
    private static String recommended(Map<String, Object> profile) {
        double bmi = profile.get("BMI") instanceof Number ? ((Number) profile.get("BMI")).doubleValue() : 0;
        double age = profile.get("age") instanceof Number ? ((Number) profile.get("age")).doubleValue() : 0;
        return bmi >= 25 && age < 60 ? "16x8" : "14x10";
    }

    /**
     * The plan's fasting window that is running or next, as the app posts and reads it: it starts at the posted start
     * (the last meal) and ends the type's fasting hours later (the next first meal), moved on by whole days until it
     * isn't over.
     */
    private Map<String, Object> window(Map<String, Object> plan) {
        String type = String.valueOf(plan.get("type"));
        Duration fasting = Duration.ofHours(24 - eatingHours(type));
        Instant start = instant(plan.get("startDate"));
        Instant now = Instant.now();
        while (!start.plus(fasting).isAfter(now)) start = start.plus(Duration.ofDays(1));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("type", type);
        answer.put("startDate", start.toString());
        answer.put("endDate", start.plus(fasting).toString());
        return answer;
    }

    /** The eating period of a type in the catalogue, or -1 for a type that it doesn't hold. */
    private int eatingHours(String type) {
        for (Object category : (List<?>) readData.apply("v1.0/fasting/type")) {
            for (Object item : (List<?>) asMap(category).get("types")) {
                if (type.equals(asMap(item).get("type"))) return ((Number) asMap(item).get("eatingPeriod")).intValue();
            }
        }
        return -1;
    }

    private static Map<String, Object> plan(Map<String, Object> mine) {
        return mine.get(PLAN) == null ? null : asMap(mine.get(PLAN));
    }

    private static Map<String, Object> current(Map<String, Object> mine) {
        return mine.get(CURRENT) == null ? null : asMap(mine.get(CURRENT));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> history(Map<String, Object> mine) {
        return (List<Object>) mine.computeIfAbsent(HISTORY, key -> new ArrayList<>());
    }

    /** The running fast or an ended one, by id. */
    private static Map<String, Object> find(Map<String, Object> mine, String id) {
        Map<String, Object> fast = current(mine);
        if (fast != null && id.equals(fast.get("id"))) return fast;
        for (Object record : history(mine)) if (id.equals(asMap(record).get("id"))) return asMap(record);
        return null;
    }

    private static Instant instant(Object value) {
        if (value == null) throw new IllegalArgumentException("A date is missing");
        return OffsetDateTime.parse(String.valueOf(value)).toInstant();
    }

    private static BackendServer.Reply ok(Object body) {
        return new BackendServer.Reply(200, body);
    }

    private static BackendServer.Reply notFound(String message) {
        return failure(404, message);
    }

    /** An error answer; its body carries the status as its code, which the app's error mapper reads. */
    private static BackendServer.Reply failure(int status, String message) {
        Map<String, Object> body = error(message);
        body.put("code", status);
        return new BackendServer.Reply(status, body);
    }
}
