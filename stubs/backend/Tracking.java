/*
 * The tracking side of the backend stand-in: each signed-in user's diary (v3.1/diary) worked out from what
 * the user logged: the foods tracked per meal (searched in, and picked from, the food catalogue of
 * data/tracker/foods.json, entered by hand, or the meal plan's dishes), the water tracked per day, the weights logged and the day's targets
 * from the profile (calories, water). Dates are ISO instants, as the app sends them: an entry belongs to a diary day
 * when its instant lies within the day's dateFrom and dateTo.
 */
package backend;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import static backend.BackendServer.asMap;
import static backend.BackendServer.error;
import static backend.BackendServer.object;

final class Tracking {

    private static final String FOODS = "tracking:foods";
    private static final String WATER = "tracking:water";
    private static final List<String> MEALS = List.of("BREAKFAST", "SNACK", "LUNCH", "DINNER", "EXTRA");

    private final Function<String, Object> readData;

    Tracking(Function<String, Object> readData) {
        this.readData = readData;
    }

    /** The answer for a tracking route of a signed-in user, or null when the route is not one of them. */
    BackendServer.Reply route(String method, String route, Map<String, Object> account, Map<String, Object> mine,
                              Object request, Map<String, String> query) {
        Map<String, Object> body = request instanceof Map ? asMap(request) : new LinkedHashMap<>();
        String[] parts = route.split("/");
        if (method.equals("GET") && route.equals("v3.1/diary")) {
            return ok(diary(account, mine, Instant.parse(query.get("dateFrom")), Instant.parse(query.get("dateTo"))));
        }
        if (method.equals("POST") && route.equals("v2.0/tracker/track/water")) {
            // The day's whole amount is sent (the glasses times 250 ml): it replaces what the day held.
            Map<String, Object> volume = asMap(body.get("volume"));
            waters(mine).removeIf(entry -> entry.get("date").equals(instant(body.get("date")).toString()));
            Map<String, Object> entry = object("date", instant(body.get("date")).toString());
            entry.put("ml", value(volume));
            waters(mine).add(entry);
            return ok(null);
        }
        if (method.equals("GET") && route.equals("v2.0/tracker/search")) {
            return ok(search(query.getOrDefault("q", ""), intParam(query, "page", 1), intParam(query, "perPage", 20)));
        }
        if (method.equals("GET") && route.equals("v2.0/tracker/recommendation")) {
            return ok(object("items", recommended(mine, query.getOrDefault("alteTor", ""))));
        }
        if (method.equals("GET") && parts.length == 5 && route.startsWith("v2.0/tracker/food/")) {
            Map<String, Object> food = catalogueFood(parts[4]);
            return food == null ? notFound("No food " + parts[4]) : ok(food);
        }
        if (method.equals("POST") && (parts.length == 4 || parts.length == 5) && route.startsWith("v2.0/tracker/food/")) {
            // A food logged as an extra meal (extraLog) goes to the day's extra meals.
            String meal = parts.length == 5 ? parts[4] : Boolean.TRUE.equals(body.get("extraLog")) ? "EXTRA" : mealAt(LocalTime.now(ZoneOffset.UTC));
            return trackFood(mine, instant(parts[3]), meal, body);
        }
        if (method.equals("POST") && (parts.length == 4 || parts.length == 5) && route.startsWith("v3.0/tracker/custom-entry/")) {
            // The app sends a custom entry without its meal only for an extra meal.
            String meal = parts.length == 5 ? parts[4] : "EXTRA";
            return trackCustom(mine, instant(parts[3]), meal, query.getOrDefault("type", "CUSTOM"), body);
        }
        if (parts.length == 4 && route.startsWith("v3.0/tracker/food/") && (method.equals("PUT") || method.equals("DELETE"))) {
            Map<String, Object> record = null;
            for (Map<String, Object> tracked : foods(mine)) {
                if (parts[3].equals(tracked.get("id"))) record = tracked;
            }
            if (record == null) return notFound("No tracked food " + parts[3]);
            if (method.equals("DELETE")) {
                foods(mine).remove(record);
                return new BackendServer.Reply(204, null);
            }
            Map<String, Object> serving = asMap(body.get("serving"));
            Map<String, Object> chosen = servingOf(asMap(record.get("food")), String.valueOf(serving.get("id")));
            if (chosen == null) return failure(400, "No serving " + serving.get("id"));
            record.put("serving", trackedServing(chosen, ((Number) serving.get("amount")).doubleValue()));
            asMap(record.get("food")).put("selectedServing", chosen);
            return ok(sent(record));
        }
        if (method.equals("GET") && parts.length == 3 && route.startsWith("v3.0/tracker/") && MEALS.contains(parts[2])) {
            Instant from = Instant.parse(query.get("dateFrom"));
            Instant to = Instant.parse(query.get("dateTo"));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> record : foods(mine)) {
                if (parts[2].equals(record.get("meal")) && within(record, from, to)) items.add(sent(record));
            }
            return ok(object("items", items));
        }
        return null;
    }

    /** The diary of the days from..to: targets from the profile, what was tracked in that time. */
    private Map<String, Object> diary(Map<String, Object> account, Map<String, Object> mine, Instant from, Instant to) {
        Map<String, Object> profile = asMap(account.get("profile"));
        double[] tracked = new double[4];
        Map<String, List<Object>> byMeal = new LinkedHashMap<>();
        for (String meal : MEALS) byMeal.put(meal, new ArrayList<>());
        for (Map<String, Object> record : foods(mine)) {
            if (!within(record, from, to)) continue;
            byMeal.get(String.valueOf(record.get("meal"))).add(sent(record));
            Map<String, Object> serving = asMap(record.get("serving"));
            String[] keys = {"calories", "carbs", "fats", "proteins"};
            for (int i = 0; i < keys.length; i++) tracked[i] += value(serving.get(keys[i]));
        }
        List<Object> groups = new ArrayList<>();
        byMeal.forEach((meal, list) -> {
            Map<String, Object> group = object("trackerAlteTor", meal);
            group.put("foods", list);
            groups.add(group);
        });
        double calories = value(profile.get("calories"));
        Map<String, Object> recommended = object("calories", amount("ENERGY", calories));
        // The macronutrients' usual shares of the calories: carbs 45-55 %, fats 25-35 %, proteins 15-25 %.
        recommended.put("carbs", range(calories * 0.45 / 4, calories * 0.55 / 4));
        recommended.put("fats", range(calories * 0.25 / 9, calories * 0.35 / 9));
        recommended.put("proteins", range(calories * 0.15 / 4, calories * 0.25 / 4));
        Map<String, Object> eaten = object("calories", amount("ENERGY", tracked[0]));
        eaten.put("carbs", single(tracked[1]));
        eaten.put("fats", single(tracked[2]));
        eaten.put("proteins", single(tracked[3]));
        Map<String, Object> nutritions = object("recommended", recommended);
        nutritions.put("tracked", eaten);

        double water = 0;
        for (Map<String, Object> entry : waters(mine)) {
            if (within(entry, from, to)) water += ((Number) entry.get("ml")).doubleValue();
        }
        // Without a water target in the profile, 30 ml per kilogram of weight.
        double waterTarget = profile.get("water") != null ? value(profile.get("water")) : Math.round(value(profile.get("weight")) * 30);
        Map<String, Object> waterTracker = object("recommended", amount("VOLUME", waterTarget));
        waterTracker.put("tracked", amount("VOLUME", water));

        Map<String, Object> weight = null;
        Instant weighed = null;
        for (Object item : asList(account.get("weights"))) {
            Map<String, Object> record = asMap(item);
            Instant at = instant(record.get("revisionDate"));
            if (!at.isBefore(from) && !at.isAfter(to) && (weighed == null || at.isAfter(weighed))) {
                weighed = at;
                weight = asMap(record.get("weight"));
            }
        }
        Map<String, Object> answer = object("nutritions", nutritions);
        answer.put("trackedFood", groups);
        answer.put("trackedWeight", weight);
        answer.put("currentWeightAchievement", null);
        answer.put("waterTracker", waterTracker);
        answer.put("workout", null);
        return answer;
    }

    /** Tracks a catalogue food in the serving and amount sent. */
    private BackendServer.Reply trackFood(Map<String, Object> mine, Instant date, String meal, Map<String, Object> body) {
        if (!MEALS.contains(meal)) return failure(400, "Unknown meal " + meal);
        Map<String, Object> food = catalogueFood(String.valueOf(body.get("id")));
        if (food == null) return notFound("No food " + body.get("id"));
        Map<String, Object> serving = asMap(body.get("serving"));
        // Without a serving, or with the serving id "default", the food's default serving.
        Map<String, Object> chosen = serving.isEmpty() || "default".equals(serving.get("id")) ? asMap(food.get("serving")) : servingOf(food, String.valueOf(serving.get("id")));
        if (chosen == null) return failure(400, "No serving " + serving.get("id"));
        double amount = serving.get("amount") instanceof Number ? ((Number) serving.get("amount")).doubleValue() : 1;
        food.put("selectedServing", chosen);
        return ok(sent(keep(mine, date, meal, food, trackedServing(chosen, amount))));
    }

    /** Tracks a food entered by hand (or a scanned meal): its description and nutrients, as one portion. */
    private BackendServer.Reply trackCustom(Map<String, Object> mine, Instant date, String meal, String type, Map<String, Object> body) {
        if (!MEALS.contains(meal)) return failure(400, "Unknown meal " + meal);
        if (!(body.get("calories") instanceof Number)) return failure(400, "A custom entry needs its calories");
        String id = UUID.randomUUID().toString();
        Map<String, Object> serving = object("id", id + "-s");
        serving.put("calories", amount("ENERGY", value(body.get("calories"))));
        serving.put("carbs", amount("MASS", value(body.get("carbs"))));
        serving.put("fats", amount("MASS", value(body.get("fats"))));
        serving.put("proteins", amount("MASS", value(body.get("proteins"))));
        serving.put("default", true);
        serving.put("label", "1 portion");
        Map<String, Object> food = object("id", id);
        food.put("name", String.valueOf(body.get("description")));
        food.put("source", "API");
        food.put("brand", null);
        food.put("type", type);
        food.put("serving", serving);
        food.put("selectedServing", serving);
        food.put("servings", List.of(serving));
        food.put("tags", List.of());
        food.put("media", null);
        return ok(sent(keep(mine, date, meal, food, trackedServing(serving, 1))));
    }

    /** Keeps a plan dish (its details, named by its calculation id) in the diary as one portion, or drops it. */
    static void trackDish(Map<String, Object> mine, Instant date, String meal, Map<String, Object> dish, boolean track) {
        foods(mine).removeIf(record -> dish.get("id").equals(asMap(record.get("food")).get("id")));
        if (!track) return;
        Map<String, Object> serving = object("id", dish.get("id") + "-s");
        for (String key : List.of("calories", "carbs", "fats", "proteins")) serving.put(key, dish.get(key));
        serving.put("default", true);
        serving.put("label", "1 portion");
        Map<String, Object> food = object("id", dish.get("id"));
        food.put("name", dish.get("dishName"));
        food.put("source", "UNIMEAL");
        food.put("brand", null);
        food.put("type", "MEAL_CALCULATION");
        food.put("serving", serving);
        food.put("selectedServing", serving);
        food.put("servings", List.of(serving));
        food.put("tags", List.of());
        food.put("media", null);
        keep(mine, date, meal, food, trackedServing(serving, 1));
    }

    /** Whether the plan dish of the calculation id calc is in the diary. */
    static boolean tracked(Map<String, Object> mine, String calc) {
        for (Map<String, Object> record : foods(mine)) if (calc.equals(asMap(record.get("food")).get("id"))) return true;
        return false;
    }

    private static Map<String, Object> keep(Map<String, Object> mine, Instant date, String meal, Map<String, Object> food,
                                     Map<String, Object> serving) {
        Map<String, Object> record = object("id", UUID.randomUUID().toString());
        record.put("date", date.toString());
        record.put("meal", meal);
        record.put("food", food);
        record.put("serving", serving);
        foods(mine).add(record);
        return record;
    }

    /** A tracked record as the app reads it (TrackedFoodRecordApiModel). */
    private static Map<String, Object> sent(Map<String, Object> record) {
        Map<String, Object> answer = object("id", record.get("id"));
        answer.put("food", record.get("food"));
        answer.put("serving", record.get("serving"));
        return answer;
    }

    /** The nutrients of amount times the serving. */
    private static Map<String, Object> trackedServing(Map<String, Object> serving, double amount) {
        Map<String, Object> answer = object("foodServingId", serving.get("id"));
        answer.put("foodServingAmount", amount);
        answer.put("calories", amount("ENERGY", value(serving.get("calories")) * amount));
        answer.put("carbs", amount("MASS", value(serving.get("carbs")) * amount));
        answer.put("fats", amount("MASS", value(serving.get("fats")) * amount));
        answer.put("proteins", amount("MASS", value(serving.get("proteins")) * amount));
        return answer;
    }

    /** The catalogue foods whose name or brand holds every word of q, a page of them. */
    private Map<String, Object> search(String q, int page, int perPage) {
        List<Object> found = new ArrayList<>();
        String[] words = q.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (Object item : catalogue()) {
            Map<String, Object> food = asMap(item);
            String text = (food.get("name") + " " + food.get("brand")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) all &= text.contains(word);
            if (all) found.add(apiFood(food));
        }
        int size = Math.max(1, perPage);
        int from = Math.min(found.size(), Math.max(0, (page - 1) * size));
        Map<String, Object> pagination = object("currentPage", page);
        pagination.put("pages", (found.size() + size - 1) / size);
        pagination.put("perPage", size);
        pagination.put("totalResults", found.size());
        Map<String, Object> answer = object("items", found.subList(from, Math.min(found.size(), from + size)));
        answer.put("pagination", pagination);
        return answer;
    }

    /**
     * The foods for a meal: those the user tracked for it most recently first (each once), then the catalogue's
     * foods of that meal.
     */
    private List<Object> recommended(Map<String, Object> mine, String meal) {
        List<Object> answer = new ArrayList<>();
        java.util.Set<Object> seen = new java.util.HashSet<>();
        List<Map<String, Object>> records = new ArrayList<>(foods(mine));
        java.util.Collections.reverse(records);
        for (Map<String, Object> record : records) {
            Map<String, Object> food = asMap(record.get("food"));
            if (meal.equals(record.get("meal")) && seen.add(food.get("id"))) answer.add(food);
        }
        for (Object item : catalogue()) {
            Map<String, Object> food = asMap(item);
            if (asList(food.get("meals")).contains(meal) && seen.add(food.get("id"))) answer.add(apiFood(food));
        }
        return answer;
    }

    private Map<String, Object> catalogueFood(String id) {
        for (Object item : catalogue()) {
            if (id.equals(asMap(item).get("id"))) return apiFood(asMap(item));
        }
        return null;
    }

    /** A catalogue food as the app reads it (TrackerFoodApiModel), its default serving first chosen. */
    private static Map<String, Object> apiFood(Map<String, Object> food) {
        List<Object> servings = new ArrayList<>();
        Map<String, Object> preferred = null;
        for (Object item : asList(food.get("servings"))) {
            Map<String, Object> serving = asMap(item);
            Map<String, Object> sent = object("id", serving.get("id"));
            sent.put("calories", amount("ENERGY", value(serving.get("kcal"))));
            sent.put("carbs", amount("MASS", value(serving.get("carbs"))));
            sent.put("fats", amount("MASS", value(serving.get("fats"))));
            sent.put("proteins", amount("MASS", value(serving.get("proteins"))));
            sent.put("default", serving.get("default"));
            sent.put("label", serving.get("label"));
            servings.add(sent);
            if (preferred == null || Boolean.TRUE.equals(serving.get("default"))) preferred = sent;
        }
        Map<String, Object> answer = object("id", food.get("id"));
        answer.put("name", food.get("name"));
        answer.put("source", "API");
        answer.put("brand", food.get("brand"));
        answer.put("type", "FOOD");
        answer.put("serving", preferred);
        answer.put("selectedServing", preferred);
        answer.put("servings", servings);
        answer.put("tags", List.of());
        answer.put("media", null);
        return answer;
    }

    private static Map<String, Object> servingOf(Map<String, Object> food, String id) {
        for (Object serving : asList(food.get("servings"))) {
            if (id.equals(asMap(serving).get("id"))) return asMap(serving);
        }
        return null;
    }

    private List<?> catalogue() {
        return asList(asMap(readData.apply("tracker/foods")).get("foods"));
    }

    /** The meal that the time of day falls in, where the app leaves the choice to the server. */
    private static String mealAt(LocalTime time) {
        if (time.isBefore(LocalTime.of(11, 0))) return "BREAKFAST";
        if (time.isBefore(LocalTime.of(15, 0))) return "LUNCH";
        if (time.isBefore(LocalTime.of(18, 0))) return "SNACK";
        return "DINNER";
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> foods(Map<String, Object> mine) {
        return (List<Map<String, Object>>) mine.computeIfAbsent(FOODS, key -> new CopyOnWriteArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> waters(Map<String, Object> mine) {
        return (List<Map<String, Object>>) mine.computeIfAbsent(WATER, key -> new CopyOnWriteArrayList<>());
    }

    private static boolean within(Map<String, Object> entry, Instant from, Instant to) {
        Instant at = instant(entry.get("date"));
        return !at.isBefore(from) && !at.isAfter(to);
    }

    /** An ISO instant, or a plain date (its start, UTC). */
    private static Instant instant(Object value) {
        String text = String.valueOf(value);
        return text.contains("T") ? java.time.OffsetDateTime.parse(text).toInstant()
            : java.time.LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant();
    }

    private static double value(Object amount) {
        if (amount instanceof Number) return ((Number) amount).doubleValue();
        Object value = asMap(amount).get("value");
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    private static Map<String, Object> amount(String type, double value) {
        Map<String, Object> amount = object("type", type);
        amount.put("value", Math.round(value * 10) / 10.0);
        return amount;
    }

    private static Map<String, Object> single(double grams) {
        Map<String, Object> single = object("type", "SINGLE_VALUE");
        single.put("value", amount("MASS", grams));
        return single;
    }

    private static Map<String, Object> range(double min, double max) {
        Map<String, Object> bounds = object("min", amount("MASS", min));
        bounds.put("max", amount("MASS", max));
        Map<String, Object> range = object("type", "RANGE");
        range.put("value", bounds);
        return range;
    }

    private static List<?> asList(Object value) {
        return value instanceof List ? (List<?>) value : java.util.Collections.emptyList();
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private static BackendServer.Reply ok(Object body) {
        return new BackendServer.Reply(200, body);
    }

    private static BackendServer.Reply notFound(String message) {
        return new BackendServer.Reply(404, error(message));
    }

    private static BackendServer.Reply failure(int status, String message) {
        return new BackendServer.Reply(status, error(message));
    }
}
