/*
 * Defines a closed set of singleton analytics sources, each pairing a fixed name string with a map
 * from event key to integer code. Most sources hold one entry whose key equals the source name;
 * GoalsSource, LearnSource and ProgressSource instead hold two keys that differ from the name.
 * Codes repeat across sources, so a code identifies an event only together with its source.
 */
package app.analytics.source

/**
 * Being sealed with only object subclasses, a when over AnalyticsSource can list each object and
 * be exhaustive; eventCodes is the same HashMap instance on every access, and looking up an absent
 * key returns null.
 */
sealed class AnalyticsSource(val name: String, val eventCodes: HashMap<String, Int>) {

    /**
     * Single-entry pattern: AudioCourseSource.eventCodes["audioCourse"] gives 1, the same code
     * that ChallengesSource, CourseSource and others also use.
     */
    object AudioCourseSource : AnalyticsSource(
        "audioCourse",
        hashMapOf(
            "audioCourse" to 1
        )
    )

    object ChallengesSource : AnalyticsSource(
        "challenges",
        hashMapOf(
            "challenges" to 1
        )
    )

    object ChatSource : AnalyticsSource(
        "chat",
        hashMapOf(
            "chat" to 2
        )
    )

    object CookingModeSource : AnalyticsSource(
        "cookingMode",
        hashMapOf(
            "cookingMode" to 3
        )
    )

    object CourseSource : AnalyticsSource(
        "course",
        hashMapOf(
            "course" to 1
        )
    )

    object CustomRecipeSource : AnalyticsSource(
        "customRecipe",
        hashMapOf(
            "customRecipe" to 1
        )
    )

    object FastingSource : AnalyticsSource(
        "fasting",
        hashMapOf(
            "fasting" to 1
        )
    )

    object FavoritesSource : AnalyticsSource(
        "favorites",
        hashMapOf(
            "favorites" to 2
        )
    )

    object FeedSource : AnalyticsSource(
        "feed",
        hashMapOf(
            "feed" to 2
        )
    )

    /**
     * Looking up this source's own name fails here: eventCodes["goals"] is null, while
     * eventCodes["goalsScreenShown"] is 2.
     */
    object GoalsSource : AnalyticsSource(
        "goals",
        hashMapOf(
            "goalAchieved" to 1,
            "goalsScreenShown" to 2
        )
    )

    object LearnSource : AnalyticsSource(
        "learn",
        hashMapOf(
            "articleShown" to 3,
            "lessonCompleted" to 4
        )
    )

    object LearnSearchSource : AnalyticsSource(
        "learnSearch",
        hashMapOf(
            "learnSearch" to 2
        )
    )

    object LogWeightSource : AnalyticsSource(
        "logWeight",
        hashMapOf(
            "logWeight" to 3
        )
    )

    object MealPlanSource : AnalyticsSource(
        "mealPlan",
        hashMapOf(
            "mealPlan" to 6
        )
    )

    /**
     * Both keys are event names rather than the source name; eventCodes["progressPeriodChanged"]
     * yields 5.
     */
    object ProgressSource : AnalyticsSource(
        "progress",
        hashMapOf(
            "progressHistoryShown" to 2,
            "progressPeriodChanged" to 5
        )
    )

    object ShoppingListSource : AnalyticsSource(
        "shoppingList",
        hashMapOf(
            "shoppingList" to 3
        )
    )

    object SwapSource : AnalyticsSource(
        "swap",
        hashMapOf(
            "swap" to 7
        )
    )

    object TrackerSource : AnalyticsSource(
        "tracker",
        hashMapOf(
            "tracker" to 4
        )
    )

    object TrackerContentSource : AnalyticsSource(
        "trackerContent",
        hashMapOf(
            "trackerContent" to 6
        )
    )

    object WaterTrackerSource : AnalyticsSource(
        "waterTracker",
        hashMapOf(
            "waterTracker" to 11
        )
    )

    object WorkoutContentSource : AnalyticsSource(
        "workoutContent",
        hashMapOf(
            "workoutContent" to 3
        )
    )

    object WorkoutPlayerSource : AnalyticsSource(
        "workoutPlayer",
        hashMapOf(
            "workoutPlayer" to 2
        )
    )

}
