/*
 * The learn side of the backend stand-in: courses, challenges, their lessons and slides, articles and the story
 * feed's quotes from data/learn/content.json, paged by section, searched by their text, and each user's progress (lessons started and
 * completed, articles read, quiz answers, ratings) and search history kept per user.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static backend.BackendServer.asMap;
import static backend.BackendServer.error;
import static backend.BackendServer.object;

final class Learn {

    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final Map<String, Map<String, Object>> courses = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> articles = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> quotes = new LinkedHashMap<>();

    Learn(Function<String, Object> readData) {
        Map<String, Object> content = asMap(readData.apply("learn/content"));
        for (Object category : (List<?>) content.get("categories")) categories.add(asMap(category));
        for (Object course : (List<?>) content.get("courses")) courses.put(String.valueOf(asMap(course).get("id")), asMap(course));
        for (Object article : (List<?>) content.get("articles")) articles.put(String.valueOf(asMap(article).get("id")), asMap(article));
        for (Object quote : (List<?>) content.get("quotes")) quotes.put(String.valueOf(asMap(quote).get("id")), asMap(quote));
    }

    /** The answer for a learn route of a signed-in user, or null when the route is not one of them. */
    BackendServer.Reply route(String method, String route, Map<String, Object> mine, Object request, Map<String, String> query) {
        String[] p = route.split("/");
        boolean get = method.equals("GET");
        String type = query.getOrDefault("type", "DISCOVER");
        if (get && route.matches("v[12]\\.0/learn/discover")) {
            List<Map<String, Object>> items = items(mine, type, query.get("learnCategory"));
            return ok(page(items, intParam(query, "page", 1), intParam(query, "perPage", 20)));
        }
        if (get && route.equals("v2.0/learn/trending-content")) {
            List<Map<String, Object>> items = items(mine, "DISCOVER", null);
            items.sort(Comparator.comparingInt(item -> -views(asMap(item.get("item")).get("id"))));
            return ok(object("items", items.subList(0, Math.min(5, items.size()))));
        }
        if (get && route.equals("v2.0/learn/types-availability")) {
            List<Object> groups = new ArrayList<>();
            String[][] kinds = {{"discover", "DISCOVER"}, {"articles", "ARTICLE"}, {"courses", "COURSE"}, {"challenges", "CHALLENGE"}};
            for (String[] kind : kinds) {
                Map<String, Object> group = object("type", kind[0]);
                group.put("available", !items(mine, kind[1], null).isEmpty());
                groups.add(group);
            }
            return ok(groups);
        }
        if (get && route.equals("v2.0/learn/category")) {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> category : categories) {
                if (!items(mine, type, String.valueOf(category.get("id"))).isEmpty()) found.add(category);
            }
            return ok(found);
        }
        if (get && route.equals("v2.0/learn/search")) return ok(search(mine, query.getOrDefault("searchString", ""), type, query));
        if (get && route.equals("v2.0/learn/search-history")) {
            Map<String, Object> history = object("searchQueries", list(mine, "learn/search-queries"));
            history.put("selectionHistory", list(mine, "learn/selections"));
            return ok(history);
        }
        if (get && route.equals("v2.0/learn/search-suggestions")) {
            // The lesson that each course of the type continues at.
            List<Object> lessons = new ArrayList<>();
            for (Map<String, Object> course : courses.values()) {
                if (!matchesType(String.valueOf(course.get("type")), type)) continue;
                Map<String, Object> next = lesson(course, String.valueOf(progress(mine, course).get("nextLessonId")));
                if (next != null) lessons.add(lessonShort(mine, course, next));
            }
            return ok(lessons);
        }
        if (method.equals("DELETE") && route.equals("v1.0/learn/search-history/search-query")) {
            return remove(list(mine, "learn/search-queries"), asMap(request).get("learnSearchQueryIds"));
        }
        if (method.equals("DELETE") && route.equals("v1.0/learn/search-history/selection")) {
            return remove(list(mine, "learn/selections"), asMap(request).get("learnSelectionHistoryIds"));
        }
        if (method.equals("POST") && route.equals("v1.0/learn/search-history/save-selection")) {
            Map<String, Object> body = asMap(request);
            String learnId = String.valueOf(body.get("learnId"));
            Map<String, Object> item = courses.containsKey(learnId) ? courses.get(learnId) : articles.get(learnId);
            if (item == null) return new BackendServer.Reply(404, error("No learn item " + learnId));
            List<Object> selections = list(mine, "learn/selections");
            selections.removeIf(selection -> learnId.equals(asMap(selection).get("learnId")));
            Map<String, Object> selection = object("id", UUID.randomUUID().toString());
            selection.put("type", body.get("type"));
            selection.put("title", item.containsKey("headline") ? item.get("headline") : item.get("title"));
            selection.put("learnId", learnId);
            selection.put("media", item.get("media"));
            selections.add(0, selection);
            return ok(null);
        }
        if (get && route.equals("v2.0/learn/lesson-assets")) {
            // The slides carry no downloadable assets.
            Map<String, Object> assets = new LinkedHashMap<>();
            for (String id : query.getOrDefault("lessonIds[]", "").split(",")) if (!id.isEmpty()) assets.put(id, new ArrayList<>());
            return ok(assets);
        }
        if (get && p.length == 4 && route.startsWith("v2.0/learn/course/")) {
            Map<String, Object> course = courses.get(p[3]);
            return course == null ? notFound(route) : ok(course(mine, course));
        }
        if (p.length >= 6 && route.startsWith("v1.0/learn/course/") && p[4].equals("lesson")) {
            Map<String, Object> course = courses.get(p[3]);
            Map<String, Object> lesson = course == null ? null : lesson(course, p[5]);
            if (lesson == null) return notFound(route);
            String key = p[3] + "/" + p[5];
            if (get && p.length == 6) return ok(lessonDetails(mine, course, lesson));
            if (method.equals("POST") && p.length == 8 && p[6].equals("start")) {
                map(mine, "learn/started").put(key, p[7]);
                return ok(null);
            }
            if (method.equals("POST") && p.length == 8 && p[6].equals("complete")) {
                map(mine, "learn/started").putIfAbsent(key, p[7]);
                map(mine, "learn/completed").put(key, p[7]);
                // The course goes on at its next lesson not yet completed; when none is left it is completed.
                Map<String, Object> next = lesson(course, String.valueOf(progress(mine, course).get("nextLessonId")));
                if (next == null || map(mine, "learn/completed").containsKey(p[3] + "/" + next.get("id"))) {
                    return ok(object("type", "COMPLETED"));
                }
                Map<String, Object> answer = object("type", "LESSON");
                answer.put("item", lessonShort(mine, course, next));
                return ok(answer);
            }
            if (method.equals("PUT") && p.length == 7 && p[6].equals("rate")) {
                map(mine, "learn/ratings").put(key, request);
                return ok(null);
            }
        }
        if (method.equals("PATCH") && p.length == 4 && route.startsWith("v1.0/learn/quiz/")) {
            map(mine, "learn/answers").put(p[3], asMap(request).get("answer"));
            return ok(null);
        }
        if (get && p.length == 3 && route.startsWith("v2.0/article/")) {
            Map<String, Object> article = articles.get(p[2]);
            return article == null ? notFound(route) : ok(article(mine, article, true));
        }
        if (method.equals("POST") && p.length == 5 && route.startsWith("v1.0/learn/article/") && p[4].equals("progress")) {
            if (!articles.containsKey(p[3])) return notFound(route);
            map(mine, "learn/articles-read").put(p[3], asMap(request).get("progress"));
            return ok(null);
        }
        if (get && route.equals("v1.0/feed/stories")) {
            java.time.LocalDate date = java.time.LocalDate.parse(query.getOrDefault("date", java.time.LocalDate.now().toString()));
            return ok(stories(mine, date));
        }
        if (get && p.length == 4 && route.startsWith("v1.0/feed/quote/")) {
            Map<String, Object> quote = quotes.get(p[3]);
            return quote == null ? notFound(route) : ok(quoteSlide(mine, quote));
        }
        return null;
    }

    /**
     * The feed's stories of [date]: the quotes of the day (the content's quotes taken in turn from the day of the
     * year, two a day) and the articles the user has not read yet.
     */
    private List<Object> stories(Map<String, Object> mine, java.time.LocalDate date) {
        List<Object> stories = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(quotes.values());
        List<Object> quoteSlides = new ArrayList<>();
        for (int i = 0; i < Math.min(2, all.size()); i++) {
            quoteSlides.add(quoteSlide(mine, all.get((date.getDayOfYear() + i) % all.size())));
        }
        if (!quoteSlides.isEmpty()) stories.add(story(mine, "QUOTE", date, quoteSlides));
        List<Object> articleSlides = new ArrayList<>();
        for (Map<String, Object> article : articles.values()) {
            if (map(mine, "learn/articles-read").containsKey(String.valueOf(article.get("id")))) continue;
            Map<String, Object> slide = object("articleId", article.get("id"));
            slide.put("title", article.get("headline"));
            slide.put("media", article.get("media"));
            articleSlides.add(slide);
        }
        if (!articleSlides.isEmpty()) stories.add(story(mine, "ARTICLE", date, articleSlides));
        return stories;
    }

    private Map<String, Object> story(Map<String, Object> mine, String type, java.time.LocalDate date, List<Object> slides) {
        String id = type.toLowerCase(Locale.ROOT) + "-" + date;
        Map<String, Object> story = object("id", id);
        story.put("type", type);
        // How often the user was served the story before.
        Map<String, Object> served = map(mine, "feed/served");
        int count = ((Number) served.getOrDefault(id, 0)).intValue();
        served.put(id, count + 1);
        story.put("viewCount", count);
        story.put("slides", slides);
        return story;
    }

    /** A quote as a story slide: its text, author and share link and its picture (no likes are kept here). */
    private Map<String, Object> quoteSlide(Map<String, Object> mine, Map<String, Object> quote) {
        String id = String.valueOf(quote.get("id"));
        Map<String, Object> slide = object("quoteId", id);
        slide.put("shareLink", quote.get("shareLink"));
        slide.put("author", quote.get("author"));
        slide.put("text", quote.get("text"));
        slide.put("liked", false);
        slide.put("media", object("image", BackendServer.mediaUrl("quote-" + id)));
        return slide;
    }

    /** The discover items of a type (DISCOVER: all), optionally of one category, in the content's order. */
    private List<Map<String, Object>> items(Map<String, Object> mine, String type, String category) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> course : courses.values()) {
            String kind = String.valueOf(course.get("type"));
            if (!matchesType(kind, type) || (category != null && !category.equals(course.get("category")))) continue;
            Map<String, Object> item = object("type", kind);
            item.put("item", course(mine, course));
            items.add(item);
        }
        for (Map<String, Object> article : articles.values()) {
            if (!matchesType("ARTICLE", type) || (category != null && !category.equals(asMap(article.get("category")).get("id")))) continue;
            Map<String, Object> item = object("type", "ARTICLE");
            item.put("item", article(mine, article, false));
            items.add(item);
        }
        return items;
    }

    private static boolean matchesType(String kind, String type) {
        return type.equals("DISCOVER") || type.isEmpty() || type.equals(kind);
    }

    private int views(Object id) {
        Map<String, Object> item = courses.containsKey(String.valueOf(id)) ? courses.get(String.valueOf(id)) : articles.get(String.valueOf(id));
        return item == null ? 0 : ((Number) item.getOrDefault("views", 0)).intValue();
    }

    private static Map<String, Object> page(List<?> items, int page, int perPage) {
        int from = Math.min(items.size(), (page - 1) * perPage);
        Map<String, Object> answer = object("items", new ArrayList<>(items.subList(from, Math.min(items.size(), from + perPage))));
        Map<String, Object> pagination = object("currentPage", page);
        pagination.put("pages", Math.max(1, (items.size() + perPage - 1) / perPage));
        pagination.put("perPage", perPage);
        pagination.put("totalResults", items.size());
        answer.put("pagination", pagination);
        return answer;
    }

    /** Courses and articles whose title or text holds the query (any case); the query is kept in the history. */
    private Map<String, Object> search(Map<String, Object> mine, String searchString, String type, Map<String, String> query) {
        String needle = searchString.trim().toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        if (!needle.isEmpty()) {
            List<Object> queries = list(mine, "learn/search-queries");
            queries.removeIf(q -> searchString.trim().equalsIgnoreCase(String.valueOf(asMap(q).get("query"))));
            Map<String, Object> entry = object("id", UUID.randomUUID().toString());
            entry.put("query", searchString.trim());
            queries.add(0, entry);
            for (Map<String, Object> course : courses.values()) {
                String kind = String.valueOf(course.get("type"));
                if (!matchesType(kind, type)) continue;
                List<String> texts = new ArrayList<>();
                texts.add(String.valueOf(course.get("description")));
                for (Object lesson : (List<?>) course.get("lessons")) texts.add(String.valueOf(asMap(lesson).get("title")));
                foundItem(found, course, String.valueOf(course.get("title")), texts, kind.equals("CHALLENGE") ? "Challenge" : "Course", needle);
            }
            for (Map<String, Object> article : articles.values()) {
                if (!matchesType("ARTICLE", type)) continue;
                List<String> texts = new ArrayList<>();
                for (Object block : (List<?>) article.get("body")) texts.add(String.valueOf(asMap(block).get("content")));
                foundItem(found, article, String.valueOf(article.get("headline")), texts, "Article", needle);
            }
        }
        return page(found, intParam(query, "page", 1), intParam(query, "perPage", 20));
    }

    private static void foundItem(List<Object> found, Map<String, Object> item, String title, List<String> texts, String kind, String needle) {
        List<Object> body = new ArrayList<>();
        for (String text : texts) if (text.toLowerCase(Locale.ROOT).contains(needle)) body.add(marked(text, needle));
        if (!title.toLowerCase(Locale.ROOT).contains(needle) && body.isEmpty()) return;
        Map<String, Object> result = object("id", item.get("id"));
        result.put("media", item.get("media"));
        result.put("title", marked(title, needle));
        result.put("body", body);
        result.put("type", kind);
        found.add(result);
    }

    /** The text in pieces, the matches of the query as Strong pieces between Paragraph ones. */
    private static List<Object> marked(String text, String needle) {
        List<Object> pieces = new ArrayList<>();
        String lower = text.toLowerCase(Locale.ROOT);
        int at = 0;
        for (int hit = lower.indexOf(needle); hit >= 0; hit = lower.indexOf(needle, at)) {
            if (hit > at) pieces.add(piece("Paragraph", text.substring(at, hit)));
            pieces.add(piece("Strong", text.substring(hit, hit + needle.length())));
            at = hit + needle.length();
        }
        if (at < text.length()) pieces.add(piece("Paragraph", text.substring(at)));
        return pieces;
    }

    private static Map<String, Object> piece(String type, String content) {
        Map<String, Object> piece = object("type", type);
        piece.put("content", content);
        return piece;
    }

    private Map<String, Object> course(Map<String, Object> mine, Map<String, Object> course) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String field : new String[]{"id", "type", "title", "description", "media", "shareLink", "views", "audioSupported"}) {
            answer.put(field, course.get(field));
        }
        List<Object> lessons = new ArrayList<>();
        for (Object lesson : (List<?>) course.get("lessons")) lessons.add(lessonShort(mine, course, asMap(lesson)));
        answer.put("lessons", lessons);
        Map<String, Object> progress = progress(mine, course);
        int completed = ((Number) progress.get("completed")).intValue();
        answer.put("status", completed == lessons.size() ? "Completed"
                : completed > 0 || startedAny(mine, course) ? "InProgress" : "NotStarted");
        answer.put("progress", progress);
        return answer;
    }

    /** Lessons completed of the total, and the first lesson not completed (the last one when all are). */
    private static Map<String, Object> progress(Map<String, Object> mine, Map<String, Object> course) {
        List<?> lessons = (List<?>) course.get("lessons");
        int completed = 0;
        String next = null;
        for (Object lesson : lessons) {
            String id = String.valueOf(asMap(lesson).get("id"));
            if (map(mine, "learn/completed").containsKey(course.get("id") + "/" + id)) completed++;
            else if (next == null) next = id;
        }
        if (next == null) next = String.valueOf(asMap(lessons.get(lessons.size() - 1)).get("id"));
        Map<String, Object> progress = object("total", lessons.size());
        progress.put("completed", completed);
        progress.put("nextLessonId", next);
        return progress;
    }

    private static boolean startedAny(Map<String, Object> mine, Map<String, Object> course) {
        for (String key : map(mine, "learn/started").keySet()) if (key.startsWith(course.get("id") + "/")) return true;
        return false;
    }

    private static Map<String, Object> lesson(Map<String, Object> course, String lessonId) {
        for (Object lesson : (List<?>) course.get("lessons")) if (lessonId.equals(asMap(lesson).get("id"))) return asMap(lesson);
        return null;
    }

    private static Map<String, Object> lessonShort(Map<String, Object> mine, Map<String, Object> course, Map<String, Object> lesson) {
        Map<String, Object> answer = object("id", lesson.get("id"));
        answer.put("courseId", course.get("id"));
        answer.put("title", lesson.get("title"));
        answer.put("media", lesson.get("media"));
        answer.put("progress", map(mine, "learn/completed").containsKey(course.get("id") + "/" + lesson.get("id")) ? 100 : 0);
        answer.put("durationSeconds", lesson.get("durationSeconds"));
        return answer;
    }

    /** A lesson with its slides: each slide's text, then a button to the next slide. */
    private static Map<String, Object> lessonDetails(Map<String, Object> mine, Map<String, Object> course, Map<String, Object> lesson) {
        Map<String, Object> answer = lessonShort(mine, course, lesson);
        List<Object> slides = new ArrayList<>();
        for (Object item : (List<?>) lesson.get("slides")) {
            Map<String, Object> source = asMap(item);
            Map<String, Object> block = object("type", "Paragraph");
            block.put("content", List.of(source.get("text")));
            Map<String, Object> text = object("type", "TEXT");
            text.put("data", object("value", List.of(block)));
            Map<String, Object> label = object("type", "Text");
            label.put("content", List.of("Next"));
            Map<String, Object> buttonData = object("action", "NEXT_SLIDE");
            buttonData.put("buttonType", "PRIMARY");
            buttonData.put("text", List.of(label));
            Map<String, Object> button = object("type", "BOTTOM_BUTTON");
            button.put("data", buttonData);
            Map<String, Object> slide = object("id", source.get("id"));
            slide.put("assets", new LinkedHashMap<>());
            slide.put("elements", List.of(text, button));
            slide.put("verticalAlignment", "TOP");
            slides.add(slide);
        }
        answer.put("slides", slides);
        Object rating = map(mine, "learn/ratings").get(course.get("id") + "/" + lesson.get("id"));
        answer.put("userRating", rating == null ? null : object("rating", asMap(rating).get("rating")));
        List<?> lessons = (List<?>) course.get("lessons");
        int position = lessons.indexOf(lesson);
        if (position + 1 < lessons.size()) answer.put("nextLesson", object("id", asMap(lessons.get(position + 1)).get("id")));
        if (position > 0) answer.put("prevLesson", object("id", asMap(lessons.get(position - 1)).get("id")));
        answer.put("position", position + 1);
        answer.put("totalLessons", lessons.size());
        if (lesson.get("audio") != null) answer.put("galdaRa", galdaRa(lesson, slides));
        return answer;
    }

    /** MPEG audio layer III bit rates (kbit/s) by the frame header's index: MPEG-1, then MPEG-2 and 2.5. */
    private static final int[][] MP3_BIT_RATES = {
        {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
        {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160},
    };

    /**
     * The audio of a lesson that has one (its "audio" names an MP3 file of data/media, of a constant bit rate): its
     * address, a cover and the time of each slide in it, the recording's length (its size over the bit rate of its
     * first frame's header) shared evenly among the slides.
     */
    private static Map<String, Object> galdaRa(Map<String, Object> lesson, List<Object> slides) {
        String file = String.valueOf(lesson.get("audio"));
        long seconds;
        try {
            byte[] audio = java.nio.file.Files.readAllBytes(BackendServer.mediaFile(file));
            // The header's second byte tells MPEG-1 (bit 3 set) from MPEG-2; the third holds the bit rate's index.
            int kbits = MP3_BIT_RATES[(audio[1] & 0x08) != 0 ? 0 : 1][(audio[2] & 0xF0) >> 4];
            seconds = audio.length * 8L / (kbits * 1000L);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Can't read the audio " + file, e);
        }
        Map<String, Object> media = object("audio", BackendServer.mediaFileUrl(file));
        media.put("cover", BackendServer.mediaUrl("lesson-" + lesson.get("id")));
        List<Object> timings = new ArrayList<>();
        for (int i = 0; i < slides.size(); i++) {
            Map<String, Object> timing = object("from", seconds * i / slides.size());
            timing.put("to", seconds * (i + 1) / slides.size());
            timing.put("slideId", asMap(slides.get(i)).get("id"));
            timings.add(timing);
        }
        Map<String, Object> answer = object("media", media);
        answer.put("timings", timings);
        return answer;
    }

    /** An article; its body only when asked for, its progress from what the user read. */
    private static Map<String, Object> article(Map<String, Object> mine, Map<String, Object> article, boolean withBody) {
        Map<String, Object> answer = object("id", article.get("id"));
        answer.put("headline", article.get("headline"));
        answer.put("category", article.get("category"));
        answer.put("media", article.get("media"));
        answer.put("body", withBody ? article.get("body") : null);
        Object read = map(mine, "learn/articles-read").get(article.get("id"));
        answer.put("progress", read instanceof Number ? ((Number) read).intValue() : 0);
        return answer;
    }

    private static BackendServer.Reply remove(List<Object> entries, Object ids) {
        if (ids instanceof List) entries.removeIf(entry -> ((List<?>) ids).contains(asMap(entry).get("id")));
        return new BackendServer.Reply(204, null);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> mine, String key) {
        return (List<Object>) mine.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static Map<String, Object> map(Map<String, Object> mine, String key) {
        return asMap(mine.computeIfAbsent(key, k -> new LinkedHashMap<String, Object>()));
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private static BackendServer.Reply ok(Object body) {
        return new BackendServer.Reply(200, body);
    }

    private static BackendServer.Reply notFound(String route) {
        return new BackendServer.Reply(404, error("Nothing at " + route));
    }
}
