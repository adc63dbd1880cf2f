/*
 * The meal plan's side of the backend stand-in: a recipe catalogue (data/catalogue), the plan that it builds for
 * each user from the catalogue and the user's set-up (set-up date, eating group, enabled meal times), the shopping
 * list of the plan's dishes' ingredients, favorites, swaps, custom recipes and ratings. Calculation ids name a slot of
 * the plan: the day as yyyyMMdd followed by the index of the meal time (data/v1.0/reminder/meal-timing.json).
 */
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import static backend.BackendServer.asMap;
import static backend.BackendServer.error;
import static backend.BackendServer.object;

final class MealPlans {

    /** Days after which the plan's dishes come round again. */
    static final int DURATION = 7;
    private static final String[] MEAL_TYPES = {"Breakfast", "Lunch", "Dinner", "Snack"};

    private final Map<String, Map<String, Object>> dishes = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> ingredients = new LinkedHashMap<>();
    private final List<?> popularSearches;
    private final List<?> eatingGroups;
    private final List<?> defaultTimings;

    MealPlans(Function<String, Object> readData) {
        Map<String, Object> catalogue = asMap(readData.apply("catalogue/dishes"));
        for (Object dish : (List<?>) catalogue.get("dishes")) dishes.put(String.valueOf(asMap(dish).get("id")), asMap(dish));
        for (Object item : (List<?>) readData.apply("catalogue/ingredients")) ingredients.put(String.valueOf(asMap(item).get("id")), asMap(item));
        popularSearches = (List<?>) catalogue.get("popularSearches");
        eatingGroups = (List<?>) readData.apply("v1.0/meal/eating-group");
        defaultTimings = (List<?>) readData.apply("v1.0/reminder/meal-timing");
    }

    /** The answer for a meal route, or null when the route is not one of them. */
    BackendServer.Reply route(String method, String route, Map<String, Object> account, Map<String, Object> mine,
                              Object request, Map<String, String> query) {
        String[] p = route.split("/");
        Map<String, Object> body = request instanceof Map ? asMap(request) : new LinkedHashMap<>();
        boolean get = method.equals("GET");
        // A plan starts on its set-up day: until the set-up there is no plan to send (a plan always has its start).
        if (get && route.equals("v3.0/meal-plan") && setUpDay(account) == null) {
            return new BackendServer.Reply(404, error("The meal plan is not set up"));
        }
        if (get && route.equals("v3.0/meal-plan")) return ok(plan(account, mine, dates(query)));
        if (get && route.equals("v3.0/ingredient")) return ok(shoppingList(account, mine, dates(query)));
        if (method.equals("POST") && route.equals("v3.0/meal-plan/set-up")) {
            // The plan starts on the posted day; it is built from the catalogue whenever it is asked for.
            account.put("mealPlanSetUpDate", String.valueOf(body.get("setUpDate")));
            account.put("mealPlanId", UUID.randomUUID().toString());
            touch(mine);
            return ok(body);
        }
        if (get && route.equals("v1.0/meal/eating-group")) {
            String active = eatingGroupId(account);
            List<Object> answer = new ArrayList<>();
            for (Object group : eatingGroups) {
                Map<String, Object> copy = new LinkedHashMap<>(asMap(group));
                copy.put("active", active.equals(copy.get("id")));
                answer.add(copy);
            }
            return ok(answer);
        }
        if (get && route.equals("v1.0/reminder/meal-timing")) return ok(timings(mine));
        if (get && route.equals("v1.0/meal/favorites")) return ok(favorites(mine));
        if (get && route.equals("v2.0/meal/calculate")) {
            // The dish as it would stand in the slot; the plan changes only when the swap is posted.
            String calc = query.get("mealCalculationId");
            return ok(details(account, mine, calc, dish(query.get("newMealId")), null));
        }
        if (method.equals("POST") && route.equals("v1.0/meal-plan/swap")) {
            // mealId: the new dish; alteTor: the slot's calculation id or the eating time; dates: the days to change.
            Map<String, Object> dish = dish(String.valueOf(body.get("mealId")));
            String slot = String.valueOf(body.get("alteTor"));
            for (Object date : (List<?>) body.get("dates")) {
                LocalDate day = dayOf(String.valueOf(date));
                int index = isCalc(slot) ? Integer.parseInt(slot.substring(8)) : timingIndex(mine, slot);
                if (index >= 0) swaps(mine).put(calcId(day, index), String.valueOf(dish.get("id")));
            }
            touch(mine);
            return new BackendServer.Reply(200, null);
        }
        if (method.equals("POST") && p.length == 4 && route.startsWith("v2.0/tracker/track/") && isCalc(p[3])) {
            // A plan dish tracked or untracked: the slot's dish as it stands (its nutrition), marked so, and kept in (or
            // dropped from) the diary at its day's meal time, in the person's time zone (else UTC).
            Map<String, Object> answer = details(account, mine, p[3], null, null);
            Map<String, Object> timing = timings(mine).get(Integer.parseInt(p[3].substring(8)));
            Object zone = asMap(account.get("profile")).get("timezone");
            Instant at = LocalDate.parse(p[3].substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE)
                .atTime(LocalTime.parse(String.valueOf(timing.get("time"))))
                .atZone(zone == null ? ZoneOffset.UTC : ZoneId.of(String.valueOf(zone))).toInstant();
            answer.put("tracked", Boolean.TRUE.equals(body.get("track")));
            Tracking.trackDish(mine, at, String.valueOf(timing.get("alteTor")), answer, Boolean.TRUE.equals(body.get("track")));
            return ok(answer);
        }
        if (p.length >= 4 && p[0].equals("v1.0") && p[1].equals("meal-plan") && get) {
            String calc = p[2];
            List<Map<String, Object>> others = alternatives(account, mine, calc);
            String rest = route.substring(("v1.0/meal-plan/" + calc).length());
            switch (rest) {
                case "/swap": {
                    Map<String, Object> answer = object("favorites", swapCourses(favoritesOf(mine, others)));
                    answer.put("recommended", swapCourses(others));
                    return ok(answer);
                }
                case "/swap/groups": {
                    Map<String, Object> answer = object("favorites", swapCourses(favoritesOf(mine, others)));
                    answer.put("groups", swapGroups(others));
                    return ok(answer);
                }
                case "/swap/search/tooltip": {
                    Map<String, Object> answer = object("recentSearches", recentSearches(mine));
                    answer.put("popularSearches", popularSearches);
                    return ok(answer);
                }
                case "/swap/search": {
                    String text = query.getOrDefault("query", "").trim();
                    if (!text.isEmpty()) {
                        List<Object> recent = recentSearches(mine);
                        recent.remove(text);
                        recent.add(0, text);
                        while (recent.size() > 5) recent.remove(recent.size() - 1);
                    }
                    List<Map<String, Object>> found = new ArrayList<>();
                    for (Map<String, Object> dish : others) if (matches(dish, text)) found.add(dish);
                    return ok(page(swapCourses(found), query));
                }
                default:
                    return null;
            }
        }
        if (p.length == 3 && p[0].equals("v2.0") && p[1].equals("meal") && get) {
            Map<String, Object> answer = isCalc(p[2]) ? details(account, mine, p[2], null, null) : details(account, mine, null, dish(p[2]), p[2]);
            return ok(answer);
        }
        if (p.length == 4 && p[0].equals("v1.0") && p[1].equals("meal")) {
            String id = p[2];
            switch (p[3] + " " + method) {
                case "details GET":
                    return ok(favoriteDetails(mine, dishOf(account, mine, id)));
                case "change-portion POST":
                    portions(mine).put(id, ((Number) body.get("portion")).intValue());
                    touch(mine);
                    return new BackendServer.Reply(200, null);
                default:
                    break;
            }
        }
        if (p.length == 5 && p[0].equals("v1.0") && p[1].equals("meal") && p[3].equals("favorite")) {
            String id = String.valueOf(dishOf(account, mine, p[2]).get("id"));
            if (p[4].equals("add") && method.equals("POST")) favoriteIds(mine).add(id);
            else if (p[4].equals("remove") && method.equals("DELETE")) favoriteIds(mine).remove(id);
            else return null;
            return new BackendServer.Reply(method.equals("DELETE") ? 204 : 200, null);
        }
        if (p.length == 4 && route.startsWith("v1.0/meal-recipe/") && p[3].equals("rate") && method.equals("PUT")) {
            // The rating and the feedback answers (easyShop, mistakeInReceipt, likeTaste and their comments) are kept per dish.
            String dishId = String.valueOf(dishOf(account, mine, p[2]).get("id"));
            Map<String, Object> kept = asMap(ratings(mine).computeIfAbsent(dishId, key -> new LinkedHashMap<String, Object>()));
            for (Map.Entry<String, Object> entry : body.entrySet()) {
                if (entry.getValue() == null) continue;
                kept.put(entry.getKey(), entry.getKey().equals("rating") ? (Object) ((Number) entry.getValue()).intValue() : entry.getValue());
            }
            return new BackendServer.Reply(200, null);
        }
        if (route.startsWith("v2.0/custom-recipe/")) return customRecipeRoute(method, p, account, mine, body, query);
        return null;
    }

    private BackendServer.Reply customRecipeRoute(String method, String[] p, Map<String, Object> account, Map<String, Object> mine,
                                                  Map<String, Object> body, Map<String, String> query) {
        boolean get = method.equals("GET");
        if (get && p.length == 3 && p[2].equals("list")) {
            Map<String, List<Object>> byType = new LinkedHashMap<>();
            for (Object value : customRecipes(mine).values()) {
                Map<String, Object> recipe = asMap(value);
                Map<String, Object> shortRecipe = object("id", recipe.get("id"));
                shortRecipe.put("name", recipe.get("name"));
                shortRecipe.put("media", object("image", null));
                byType.computeIfAbsent(String.valueOf(recipe.get("alteTor")), key -> new ArrayList<>()).add(shortRecipe);
            }
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, List<Object>> entry : byType.entrySet()) {
                Map<String, Object> group = object("alteTor", entry.getKey());
                group.put("recipes", entry.getValue());
                groups.add(group);
            }
            return ok(object("items", groups));
        }
        if (get && p.length == 3) {
            Map<String, Object> recipe = asMap(customRecipes(mine).get(p[2]));
            if (recipe.isEmpty()) return new BackendServer.Reply(404, error("No custom recipe " + p[2]));
            return ok(customRecipeDetails(mine, recipe));
        }
        if (get && p.length == 5 && p[2].equals("ingredient") && p[4].equals("swap")) {
            // Other ingredients of the same category.
            Map<String, Object> ingredient = ingredient(p[3].substring(p[3].lastIndexOf('-') + 1));
            List<Object> answer = new ArrayList<>();
            for (Map<String, Object> other : ingredients.values()) {
                if (other != ingredient && asMap(other.get("category")).get("id").equals(asMap(ingredient.get("category")).get("id"))) {
                    answer.add(changeIngredient(other));
                }
            }
            return ok(object("ingredients", answer));
        }
        if (get && p.length == 5 && p[2].equals("ingredient") && p[3].equals("swap") && p[4].equals("search")) {
            String text = query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> item : ingredients.values()) {
                if (String.valueOf(item.get("name")).toLowerCase(Locale.ROOT).contains(text)) found.add(changeIngredient(item));
            }
            return ok(page(found, query));
        }
        if (method.equals("PATCH") && p.length == 6 && p[3].equals("ingredient") && p[4].equals("swap")) {
            // The slot's dish with the posted ingredients and steps becomes the user's own recipe, in the slot's place.
            String calc = p[2];
            Map<String, Object> base = slotDish(account, mine, calc);
            Map<String, Object> recipe = new LinkedHashMap<>();
            String id = String.valueOf(5001 + customRecipes(mine).size());
            recipe.put("id", id);
            String title = String.valueOf(body.getOrDefault("title", ""));
            recipe.put("name", title.isEmpty() || title.equals("null") ? base.get("name") : title);
            recipe.put("baseDishId", base.get("id"));
            recipe.put("alteTor", base.get("alteTor"));
            recipe.put("cookingTimeSec", base.get("cookingTimeSec"));
            List<Object> parts = new ArrayList<>();
            for (Object value : (List<?>) body.get("ingredients")) {
                Map<String, Object> posted = asMap(value);
                Map<String, Object> item = ingredient(String.valueOf(((Number) posted.get("id")).intValue()));
                double units = Double.parseDouble(String.valueOf(posted.get("totalUnits")));
                // An amount in grams of an ingredient counted in pieces, slices or spoons becomes that unit.
                if ("MASS".equals(posted.get("measurementType")) && !"MASS".equals(item.get("unit"))) units /= number(item, "grams");
                Map<String, Object> part = object("id", item.get("id"));
                part.put("amount", units);
                parts.add(part);
            }
            recipe.put("ingredients", parts);
            recipe.put("toYourTaste", base.get("toYourTaste"));
            List<Object> steps = new ArrayList<>();
            List<Map<String, Object>> posted = new ArrayList<>();
            for (Object step : (List<?>) body.get("cookingSteps")) posted.add(asMap(step));
            posted.sort((a, b) -> Double.compare(number(a, "position"), number(b, "position")));
            for (Map<String, Object> step : posted) steps.add(step.get("description"));
            recipe.put("steps", steps.isEmpty() ? base.get("steps") : steps);
            customRecipes(mine).put(id, recipe);
            customAt(mine).put(calc, id);
            touch(mine);
            // The answer names the slot (its calculation id) that now holds the recipe.
            Map<String, Object> answer = customRecipeDetails(mine, recipe);
            answer.put("id", calc);
            return ok(answer);
        }
        return null;
    }

    // ---- the plan ----

    private Map<String, Object> plan(Map<String, Object> account, Map<String, Object> mine, List<String> dates) {
        LocalDate start = setUpDay(account);
        List<Object> days = new ArrayList<>();
        for (String date : dates) {
            LocalDate day = dayOf(date);
            if (start == null || day.isBefore(start)) continue;
            Map<String, Object> overview = object("date", date);
            overview.put("number", dayNumber(start, day));
            overview.put("meals", meals(account, mine, day));
            days.add(overview);
        }
        Map<String, Object> answer = object("id", planId(account));
        answer.put("days", days);
        answer.put("startDate", startDate(account));
        answer.put("updatedAt", mine.get("mealPlanUpdatedAt"));
        answer.put("duration", DURATION);
        return answer;
    }

    /** The day's meals, one per enabled meal time, each with its dish. */
    private List<Object> meals(Map<String, Object> account, Map<String, Object> mine, LocalDate day) {
        List<Object> meals = new ArrayList<>();
        List<Map<String, Object>> timings = timings(mine);
        for (int index = 0; index < timings.size(); index++) {
            Map<String, Object> timing = timings.get(index);
            if (!Boolean.TRUE.equals(timing.get("isEnabled"))) continue;
            String calc = calcId(day, index);
            Map<String, Object> dish = slotDish(account, mine, calc);
            Map<String, Object> course = object("id", calc);
            course.put("mealId", dish.get("id"));
            Map<String, Object> custom = customIn(mine, calc);
            course.put("customRecipeId", custom == null ? null : Integer.parseInt(String.valueOf(custom.get("id"))));
            course.put("name", custom == null ? dish.get("name") : custom.get("name"));
            course.put("media", object("image", BackendServer.mediaUrl("dish-" + dish.get("id"))));
            course.put("reminder", object("time", timing.get("time")));
            course.put("isTracked", Tracking.tracked(mine, calc));
            course.put("isFavorite", favoriteIds(mine).contains(String.valueOf(dish.get("id"))));
            course.put("subName", dish.get("subName"));
            course.put("portion", portion(mine, calc));
            course.put("swappableCategories", new ArrayList<>());
            Map<String, Object> meal = object("alteTor", typeOf(timing));
            meal.put("courses", List.of(course));
            meals.add(meal);
        }
        return meals;
    }

    /** The dish in a slot: the one swapped in, else the catalogue's turn for the day among the user's eating group. */
    private Map<String, Object> slotDish(Map<String, Object> account, Map<String, Object> mine, String calc) {
        String swapped = String.valueOf(swaps(mine).get(calc));
        if (dishes.containsKey(swapped)) return dishes.get(swapped);
        int index = Integer.parseInt(calc.substring(8));
        String type = typeOf(timings(mine).get(index));
        LocalDate day = LocalDate.parse(calc.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
        String group = eatingGroupId(account);
        List<Map<String, Object>> choices = new ArrayList<>();
        for (Map<String, Object> dish : dishes.values()) {
            if (type.equals(dish.get("alteTor")) && ((List<?>) dish.get("eatingGroups")).contains(group)) choices.add(dish);
        }
        if (choices.isEmpty()) {
            for (Map<String, Object> dish : dishes.values()) if (type.equals(dish.get("alteTor"))) choices.add(dish);
        }
        LocalDate start = setUpDay(account);
        int turn = (start == null ? 0 : (int) ChronoUnit.DAYS.between(start, day)) + index;
        return choices.get(Math.floorMod(turn, choices.size()));
    }

    /** The other catalogue dishes of the slot's eating time. */
    private List<Map<String, Object>> alternatives(Map<String, Object> account, Map<String, Object> mine, String calc) {
        Map<String, Object> current = slotDish(account, mine, calc);
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> dish : dishes.values()) {
            if (dish != current && dish.get("alteTor").equals(current.get("alteTor"))) others.add(dish);
        }
        return others;
    }

    /** Details of a dish in a slot (calc), or of a catalogue dish outside the plan (calc null, id given). */
    private Map<String, Object> details(Map<String, Object> account, Map<String, Object> mine, String calc,
                                        Map<String, Object> dish, String id) {
        Map<String, Object> custom = calc == null || dish != null ? null : customIn(mine, calc);
        if (dish == null) dish = slotDish(account, mine, calc);
        Map<String, Object> recipe = custom != null ? custom : dish;
        int portion = calc == null ? 1 : portion(mine, calc);
        String dishId = String.valueOf(dish.get("id"));
        String key = calc != null ? calc : id;
        Map<String, Object> answer = object("id", key);
        answer.put("mealId", dishId);
        answer.put("customRecipeId", custom == null ? null : Integer.parseInt(String.valueOf(custom.get("id"))));
        answer.put("dishName", recipe.get("name"));
        answer.put("cookingTimeSec", dish.get("cookingTimeSec"));
        nutrition(answer, recipe, portion);
        answer.put("essentialIngredients", ingredientList(recipe.get("ingredients"), key, portion));
        answer.put("toYourTasteIngredients", ingredientList(recipe.get("toYourTaste"), key, portion));
        answer.put("media", object("image", null));
        answer.put("isTracked", Tracking.tracked(mine, key));
        Map<String, Object> timing = calc == null ? null : timings(mine).get(Integer.parseInt(calc.substring(8)));
        answer.put("reminder", timing == null ? null : object("time", timing.get("time")));
        answer.put("userRating", rating(mine, dishId));
        answer.put("isFavorite", favoriteIds(mine).contains(dishId));
        answer.put("alteTor", timing == null ? dish.get("alteTor") : typeOf(timing));
        answer.put("preparationSteps", steps(recipe));
        answer.put("labels", dish.get("labels"));
        answer.put("portion", portion);
        return answer;
    }

    private Map<String, Object> favoriteDetails(Map<String, Object> mine, Map<String, Object> dish) {
        String id = String.valueOf(dish.get("id"));
        Map<String, Object> answer = object("id", id);
        answer.put("name", dish.get("name"));
        answer.put("preparations", dish.get("steps"));
        nutrition(answer, dish, 1);
        answer.put("essentialIngredients", ingredientList(dish.get("ingredients"), id, 1));
        answer.put("toYourTasteIngredients", ingredientList(dish.get("toYourTaste"), id, 1));
        answer.put("media", object("image", null));
        answer.put("userRating", rating(mine, id));
        answer.put("favorite", favoriteIds(mine).contains(id));
        answer.put("cookingTimeSec", dish.get("cookingTimeSec"));
        answer.put("labels", dish.get("labels"));
        return answer;
    }

    private Map<String, Object> customRecipeDetails(Map<String, Object> mine, Map<String, Object> recipe) {
        String id = String.valueOf(recipe.get("id"));
        Map<String, Object> answer = object("id", id);
        answer.put("customRecipeId", id);
        answer.put("name", recipe.get("name"));
        answer.put("preparations", recipe.get("steps"));
        nutrition(answer, recipe, 1);
        answer.put("cookingTimeSec", recipe.get("cookingTimeSec"));
        answer.put("essentialIngredients", ingredientList(recipe.get("ingredients"), id, 1));
        answer.put("toYourTasteIngredients", ingredientList(recipe.get("toYourTaste"), id, 1));
        answer.put("media", object("image", null));
        answer.put("userRating", rating(mine, String.valueOf(recipe.get("baseDishId"))));
        answer.put("favorite", favoriteIds(mine).contains(String.valueOf(recipe.get("baseDishId"))));
        answer.put("preparationSteps", steps(recipe));
        return answer;
    }

    /** The shopping list: for each day, each dish's ingredients, each linked to its dish (the app sums them). */
    private Map<String, Object> shoppingList(Map<String, Object> account, Map<String, Object> mine, List<String> dates) {
        LocalDate start = setUpDay(account);
        List<Object> days = new ArrayList<>();
        for (String date : dates) {
            LocalDate day = dayOf(date);
            if (start == null || day.isBefore(start)) continue;
            List<Object> meals = meals(account, mine, day);
            List<Object> ingredients = new ArrayList<>();
            for (Object meal : meals) {
                for (Object course : (List<?>) asMap(meal).get("courses")) {
                    String calc = String.valueOf(asMap(course).get("id"));
                    Map<String, Object> custom = customIn(mine, calc);
                    Map<String, Object> recipe = custom != null ? custom : slotDish(account, mine, calc);
                    ingredients.addAll(ingredientList(recipe.get("ingredients"), calc, portion(mine, calc)));
                    ingredients.addAll(ingredientList(recipe.get("toYourTaste"), calc, portion(mine, calc)));
                }
            }
            Map<String, Object> listDay = object("date", date);
            listDay.put("ingredients", ingredients);
            listDay.put("meals", meals);
            days.add(listDay);
        }
        Map<String, Object> answer = object("id", planId(account));
        answer.put("days", days);
        return answer;
    }

    private Map<String, Object> favorites(Map<String, Object> mine) {
        List<Object> groups = new ArrayList<>();
        for (String type : MEAL_TYPES) {
            List<Object> meals = new ArrayList<>();
            for (String id : favoriteIds(mine)) {
                Map<String, Object> dish = dishes.get(id);
                if (dish == null || !type.equals(dish.get("alteTor"))) continue;
                Map<String, Object> meal = object("id", id);
                meal.put("name", dish.get("name"));
                meal.put("media", object("image", null));
                meal.put("cookingTimeSec", dish.get("cookingTimeSec"));
                meals.add(meal);
            }
            if (meals.isEmpty()) continue;
            Map<String, Object> group = object("alteTor", type);
            group.put("meals", meals);
            groups.add(group);
        }
        return object("items", groups);
    }

    // ---- pieces of the answers ----

    private void nutrition(Map<String, Object> answer, Map<String, Object> recipe, int portion) {
        double kcal = 0, protein = 0, carbs = 0, fat = 0;
        for (String part : new String[]{"ingredients", "toYourTaste"}) {
            for (Object value : (List<?>) recipe.get(part)) {
                Map<String, Object> item = ingredient(String.valueOf(asMap(value).get("id")));
                double grams = number(asMap(value), "amount") * number(item, "grams") * portion;
                Map<String, Object> per100g = asMap(item.get("per100g"));
                kcal += grams * number(per100g, "kcal") / 100;
                protein += grams * number(per100g, "protein") / 100;
                carbs += grams * number(per100g, "carbs") / 100;
                fat += grams * number(per100g, "fat") / 100;
            }
        }
        answer.put("calories", amount("ENERGY", Math.round(kcal)));
        answer.put("proteins", amount("MASS", Math.round(protein * 10) / 10.0));
        answer.put("carbs", amount("MASS", Math.round(carbs * 10) / 10.0));
        answer.put("fats", amount("MASS", Math.round(fat * 10) / 10.0));
    }

    private List<Object> ingredientList(Object parts, String owner, int portion) {
        List<Object> answer = new ArrayList<>();
        for (Object value : (List<?>) parts) {
            Map<String, Object> item = ingredient(String.valueOf(asMap(value).get("id")));
            double units = number(asMap(value), "amount") * portion;
            double grams = units * number(item, "grams");
            Map<String, Object> entry = object("id", item.get("id"));
            entry.put("calculationId", owner + "-" + item.get("id"));
            entry.put("calories", (int) Math.round(grams * number(asMap(item.get("per100g")), "kcal") / 100));
            entry.put("name", item.get("name"));
            entry.put("amount", amount(String.valueOf(item.get("unit")), units));
            // Counted ingredients carry their weight as the extra amount.
            entry.put("extra", "MASS".equals(item.get("unit")) ? null : amount("MASS", Math.round(grams)));
            entry.put("category", item.get("category"));
            entry.put("brandName", null);
            entry.put("isReadyToEat", item.get("readyToEat"));
            entry.put("mealCalculationId", owner);
            entry.put("mealIngredientCalculationId", owner + "-" + item.get("id"));
            entry.put("media", object("image", null));
            answer.add(entry);
        }
        return answer;
    }

    private static List<Object> steps(Map<String, Object> recipe) {
        List<Object> answer = new ArrayList<>();
        List<?> steps = (List<?>) recipe.get("steps");
        for (int i = 0; i < steps.size(); i++) {
            Map<String, Object> step = object("position", i + 1);
            step.put("description", steps.get(i));
            step.put("media", null);
            answer.add(step);
        }
        return answer;
    }

    private static List<Object> swapCourses(List<Map<String, Object>> list) {
        List<Object> answer = new ArrayList<>();
        for (Map<String, Object> dish : list) {
            Map<String, Object> course = object("mealId", dish.get("id"));
            course.put("name", dish.get("name"));
            course.put("media", new LinkedHashMap<>());
            course.put("cookingTimeSec", dish.get("cookingTimeSec"));
            course.put("labels", dish.get("labels"));
            answer.add(course);
        }
        return answer;
    }

    /** The alternatives grouped by their labels, one group per label. */
    private static List<Object> swapGroups(List<Map<String, Object>> others) {
        Map<String, List<Map<String, Object>>> byLabel = new LinkedHashMap<>();
        for (Map<String, Object> dish : others) {
            for (Object label : (List<?>) dish.get("labels")) {
                byLabel.computeIfAbsent(String.valueOf(asMap(label).get("title")), key -> new ArrayList<>()).add(dish);
            }
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> entry : byLabel.entrySet()) {
            Map<String, Object> group = object("id", groups.size() + 1);
            group.put("title", entry.getKey());
            group.put("meals", swapCourses(entry.getValue()));
            groups.add(group);
        }
        return groups;
    }

    private Map<String, Object> changeIngredient(Map<String, Object> item) {
        double kcalPerGram = number(asMap(item.get("per100g")), "kcal") / 100;
        boolean mass = "MASS".equals(item.get("unit"));
        Map<String, Object> unit = object("measurementType", item.get("unit"));
        unit.put("grammePerUnit", number(item, "grams"));
        unit.put("caloriesPerUnit", kcalPerGram * number(item, "grams"));
        Map<String, Object> grams = object("measurementType", "MASS");
        grams.put("grammePerUnit", 1);
        grams.put("caloriesPerUnit", kcalPerGram);
        Map<String, Object> portion = object("amount", unit);
        portion.put("extra", mass ? null : grams);
        Map<String, Object> answer = object("id", Integer.parseInt(String.valueOf(item.get("id"))));
        answer.put("name", item.get("name"));
        answer.put("media", object("image", null));
        answer.put("portion", portion);
        return answer;
    }

    private boolean matches(Map<String, Object> dish, String text) {
        String needle = text.toLowerCase(Locale.ROOT);
        if (String.valueOf(dish.get("name")).toLowerCase(Locale.ROOT).contains(needle)) return true;
        for (Object part : (List<?>) dish.get("ingredients")) {
            String name = String.valueOf(ingredient(String.valueOf(asMap(part).get("id"))).get("name"));
            if (name.toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return false;
    }

    private static Map<String, Object> page(List<Object> all, Map<String, String> query) {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(query.getOrDefault("perPage", "20")));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> pagination = object("currentPage", page);
        pagination.put("pages", (all.size() + size - 1) / size);
        pagination.put("perPage", size);
        pagination.put("totalResults", all.size());
        Map<String, Object> answer = object("items", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        answer.put("pagination", pagination);
        return answer;
    }

    private static Map<String, Object> amount(String type, double value) {
        Map<String, Object> amount = object("type", type);
        amount.put("value", value);
        return amount;
    }

    // ---- what the user set up and changed ----

    private LocalDate setUpDay(Map<String, Object> account) {
        Object date = account.get("mealPlanSetUpDate");
        return date == null ? null : dayOf(String.valueOf(date));
    }

    /**
     * The start of the plan's week that holds today, as the set-up date was sent: the dishes come round every
     * DURATION days after the set-up, and the plan sent is the running round (before the set-up, the set-up date).
     */
    static String startDate(Map<String, Object> account) {
        Object setUp = account.get("mealPlanSetUpDate");
        if (setUp == null) return null;
        LocalDate start = dayOf(String.valueOf(setUp));
        long days = ChronoUnit.DAYS.between(start, LocalDate.now(ZoneOffset.UTC));
        if (days < DURATION) return String.valueOf(setUp);
        long shift = days / DURATION * DURATION;
        String sent = String.valueOf(setUp);
        return sent.length() == 10 ? start.plusDays(shift).toString()
                : DateTimeFormatter.ISO_INSTANT.format(OffsetDateTime.parse(sent).plusDays(shift).toInstant());
    }

    static String planId(Map<String, Object> account) {
        Object id = account.get("mealPlanId");
        return id != null ? String.valueOf(id) : String.valueOf(asMap(account.get("profile")).getOrDefault("userId", ""));
    }

    private static int dayNumber(LocalDate start, LocalDate day) {
        return (int) Math.floorMod(ChronoUnit.DAYS.between(start, day), DURATION) + 1;
    }

    private static String eatingGroupId(Map<String, Object> account) {
        Map<String, Object> profile = asMap(account.get("profile"));
        Object group = asMap(asMap(profile.get("mealPlanProfile")).get("eatingGroup")).get("id");
        return group == null ? "1" : String.valueOf(group);
    }

    /**
     * What the profile's PATCH carries for the plan: eatingGroupId picks the eating group, and reminders switch meal
     * times on or off and move them (by reminderId), which sets the meals of each day.
     */
    void applyProfilePatch(Map<String, Object> profile, Map<String, Object> mine, Map<String, Object> request) {
        Object groupId = request.get("eatingGroupId");
        if (groupId != null) {
            String id = String.valueOf(((Number) groupId).intValue());
            for (Object group : eatingGroups) {
                if (!id.equals(asMap(group).get("id"))) continue;
                Map<String, Object> chosen = new LinkedHashMap<>(asMap(group));
                chosen.put("active", true);
                Map<String, Object> mealPlanProfile = new LinkedHashMap<>(asMap(profile.get("mealPlanProfile")));
                mealPlanProfile.put("eatingGroup", chosen);
                mealPlanProfile.putIfAbsent("restrictions", new ArrayList<>());
                profile.put("mealPlanProfile", mealPlanProfile);
                touch(mine);
            }
        }
        if (request.get("reminders") instanceof List) {
            for (Object value : (List<?>) request.get("reminders")) {
                Map<String, Object> change = asMap(value);
                for (Map<String, Object> timing : timings(mine)) {
                    if (!String.valueOf(change.get("reminderId")).equals(timing.get("reminderId"))) continue;
                    if (change.get("isEnabled") != null) timing.put("isEnabled", change.get("isEnabled"));
                    if (change.get("time") != null) timing.put("time", change.get("time"));
                    touch(mine);
                }
            }
        }
    }

    /** The user's meal times: the shipped ones until the user changes them. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> timings(Map<String, Object> mine) {
        return (List<Map<String, Object>>) mine.computeIfAbsent("meal-plan:timings", key -> {
            List<Map<String, Object>> copy = new ArrayList<>();
            for (Object timing : defaultTimings) copy.add(new LinkedHashMap<>(asMap(timing)));
            return copy;
        });
    }

    private int timingIndex(Map<String, Object> mine, String type) {
        List<Map<String, Object>> timings = timings(mine);
        for (int i = 0; i < timings.size(); i++) if (typeOf(timings.get(i)).equalsIgnoreCase(type)) return i;
        return -1;
    }

    /** The plan's eating time (Breakfast...) of a meal time (BREAKFAST...). */
    private static String typeOf(Map<String, Object> timing) {
        String type = String.valueOf(timing.get("alteTor"));
        return type.charAt(0) + type.substring(1).toLowerCase(Locale.ROOT);
    }

    private static String calcId(LocalDate day, int index) {
        return day.format(DateTimeFormatter.BASIC_ISO_DATE) + index;
    }

    private static boolean isCalc(String id) {
        return id != null && id.matches("\\d{9}");
    }

    /** A dish by its id, by a slot's calculation id, or by a custom recipe's id (its base dish). */
    private Map<String, Object> dishOf(Map<String, Object> account, Map<String, Object> mine, String id) {
        if (isCalc(id)) return slotDish(account, mine, id);
        Map<String, Object> custom = asMap(customRecipes(mine).get(id));
        return dish(custom.isEmpty() ? id : String.valueOf(custom.get("baseDishId")));
    }

    private Map<String, Object> dish(String id) {
        Map<String, Object> dish = dishes.get(id);
        if (dish == null) throw new IllegalArgumentException("No dish " + id);
        return dish;
    }

    private Map<String, Object> ingredient(String id) {
        Map<String, Object> item = ingredients.get(id);
        if (item == null) throw new IllegalArgumentException("No ingredient " + id);
        return item;
    }

    private Map<String, Object> customIn(Map<String, Object> mine, String calc) {
        Object id = customAt(mine).get(calc);
        return id == null ? null : asMap(customRecipes(mine).get(String.valueOf(id)));
    }

    private static int portion(Map<String, Object> mine, String calc) {
        Object portion = portions(mine).get(calc);
        return portion == null ? 1 : ((Number) portion).intValue();
    }

    private static Map<String, Object> rating(Map<String, Object> mine, String dishId) {
        Map<String, Object> kept = asMap(ratings(mine).get(dishId));
        return kept == null || !kept.containsKey("rating") ? null : kept;
    }

    private static List<Map<String, Object>> favoritesOf(Map<String, Object> mine, List<Map<String, Object>> list) {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Map<String, Object> dish : list) if (favoriteIds(mine).contains(String.valueOf(dish.get("id")))) answer.add(dish);
        return answer;
    }

    private static void touch(Map<String, Object> mine) {
        mine.put("mealPlanUpdatedAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
    }

    @SuppressWarnings("unchecked")
    private static Set<String> favoriteIds(Map<String, Object> mine) {
        return (Set<String>) mine.computeIfAbsent("meal-plan:favorites", key -> new LinkedHashSet<String>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> swaps(Map<String, Object> mine) {
        return (Map<String, Object>) mine.computeIfAbsent("meal-plan:swaps", key -> new LinkedHashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> portions(Map<String, Object> mine) {
        return (Map<String, Object>) mine.computeIfAbsent("meal-plan:portions", key -> new LinkedHashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> ratings(Map<String, Object> mine) {
        return (Map<String, Object>) mine.computeIfAbsent("meal-plan:ratings", key -> new LinkedHashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> customRecipes(Map<String, Object> mine) {
        return (Map<String, Object>) mine.computeIfAbsent("meal-plan:custom-recipes", key -> new LinkedHashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> customAt(Map<String, Object> mine) {
        return (Map<String, Object>) mine.computeIfAbsent("meal-plan:custom-at", key -> new LinkedHashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> recentSearches(Map<String, Object> mine) {
        return (List<Object>) mine.computeIfAbsent("meal-plan:recent-searches", key -> new ArrayList<Object>());
    }

    /** The repeated dates[] parameters (BackendServer joins them with commas). */
    private static List<String> dates(Map<String, String> query) {
        String joined = query.get("dates[]");
        return joined == null || joined.isEmpty() ? List.of() : Arrays.asList(joined.split(","));
    }

    /**
     * The day of a date the app sends: an instant at the start of the day in the device's zone (or a plain date).
     * Noon-rounding gives the device's day for any zone within twelve hours of UTC.
     */
    static LocalDate dayOf(String date) {
        if (date.length() == 10) return LocalDate.parse(date);
        return OffsetDateTime.parse(date).toInstant().plus(12, ChronoUnit.HOURS).atOffset(ZoneOffset.UTC).toLocalDate();
    }

    private static double number(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).doubleValue();
    }

    private static BackendServer.Reply ok(Object body) {
        return new BackendServer.Reply(200, body);
    }
}
