/*
 * Declares every analytics event as a singleton object extending the abstract Event, which
 * forwards its wire name string to the AnalyticsEvent constructor. Alongside sit small enums whose
 * members map fixed choices to wire strings. A caller names an event object, or a nested one such
 * as ErrorEventType.Error, and passes it wherever an AnalyticsEvent is accepted; nothing here
 * sends or stores anything else. The only state is the constant string each object passes up, set
 * once when Kotlin initializes the object on first access, so no call order is needed. Enum
 * members give their wire strings through value or an overridden toString, as each enum declares.
 */
package com.veltelio.uniwell.analytics.event

import analytics3.AnalyticsEvent

/**
 * The tracked events; each object carries the exact name sent to analytics, so renaming
 * a Kotlin object is harmless but changing its string starts a new event series and splits reports
 * from earlier data.
 */
abstract class Event(eventName: String) : AnalyticsEvent(eventName) {

    /**
     * Holds the places a flow can start from as wire strings. Here value is public and toString
     * returns the same string, so SourceValue.Search.value, SourceValue.Search.toString() and
     * "${SourceValue.Search}" all give "search", while SourceValue.Search.name still gives
     * "Search". When matching report data, go by the string in the parentheses, not the constant
     * name.
     */
    enum class SourceValue(val value: String) {
        SwapGroup("swapGroup"),
        Favorites("favorites"),
        SwapFavorites("swapFavorites"),
        MealPlanOverview("mealPlanOverview"),
        Quiz("quiz"),
        MyRecipes("myRecipes"),
        CookingMode("cookingMode"),
        Trending("trending"),
        SwapAllRecipes("swapAllRecipes"),
        Search("search"),
        MealPlan("mealPlan"),
        ShoppingList("shoppingList"),
        Workout("workouts"),
        Settings("settings"),
        Recipe("recipe"),
        FilteredExercise("exercise"),
        Profile("profile"),
        Onboarding("onboarding"),
        MyWorkouts("myWorkouts"),
        Explore("explore"),
        Diary("diary"),
        TabBar("tabBar"),
        Deeplink("deeplink"),
        Learn("learn"),
        TrackNutritionCustomEntry("trackNutritionCustomEntry"),
        TrackNutritionPlan("trackNutritionPlan"),
        TrackNutritionSearch("trackNutritionSearch"),
        /**
         * The semicolon closes the constant list and is required because a member follows it. Add
         * new constants above it, each with its own string so that two sources stay
         * distinguishable in the data.
         */
        ;

        /**
         * Without this override, string conversion falls back to the enum name, so "${Deeplink}"
         * would yield "Deeplink" instead of "deeplink".
         */
        override fun toString(): String = value
    }

    /**
     * value is private, so outside this enum the wire string is reachable only through toString.
     * MealType.Dinner.toString() gives "dinner", whereas name gives "Dinner" and ordinal gives 3
     * from the declaration order.
     */
    enum class MealType(private val value: String) {
        Breakfast("breakfast"),
        Snack("snack"),
        Lunch("lunch"),
        Dinner("dinner")
        ;

        override fun toString(): String = value
    }

    /**
     * Unknown is an ordinary member that sends "unknown". This enum does no lookup from strings
     * and has no fallback, so a caller that wants that default must pick Unknown itself.
     */
    enum class FoodSource(private val value: String) {
        Api("api"),
        Meal("meal"),
        /**
         * FoodSource.MealPlan, Module.MealPlan and SourceValue.MealPlan all produce "mealPlan", so
         * a received string alone does not tell which enum it came from.
         */
        MealPlan("mealPlan"),
        Unknown("unknown")
        ;

        override fun toString(): String = value
    }

    /**
     * Has two members. Adding a third makes any exhaustive when expression over Module without an
     * else branch fail to compile until the new case is handled, which points to every caller that
     * needs updating.
     */
    enum class Module(private val value: String) {
        MealPlan("mealPlan"),
        Tracker("tracker")
        ;

        override fun toString(): String = value
    }

    /**
     * Conversion keeps the camel case of the string: RoundType.BetweenRounds.toString() gives
     * "betweenRounds" and RoundType.Rest gives "rest".
     */
    enum class RoundType(private val value: String) {
        Rest("rest"),
        Water("water"),
        Activity("activity"),
        BetweenRounds("betweenRounds")
        ;

        override fun toString(): String = value
    }

    /**
     * Source reported by logging events; callers read the wire string through value.
     */
    enum class LogSource(val value: String) {
        /**
         * Unlike the enums above, it has no toString override, so "${LogSource.LogExtra}" yields
         * the name "LogExtra", not "logExtra".
         */
        LogExtra("logExtra")
    }

    /**
     * Error events; Error is sent as "error" with the failure in an "errorType" parameter.
     */
    object ErrorEventType {
        /**
         * Reached as Event.ErrorEventType.Error. ErrorEventType itself is a plain object, not an
         * Event, so only the nested Error can be passed where an Event is needed.
         */
        object Error : Event("error")
    }

    /**
     * Sends "launchFirstTime", a different series from FirstLaunch ("firstLaunch") further down,
     * so counts under one name never include sends of the other.
     */
    object LaunchFirstTime : Event("launchFirstTime")

    // AUTH
    object EmailEntered : Event("emailEntered")
    object EmailError : Event("emailError")
    object EmailCorrect : Event("emailCorrect")
    object PinEntered : Event("pinEntered")
    object PinError : Event("pinError")
    object AuthorizationSuccess : Event("authorizationSuccess")

    // START DATE
    object StartDayShown : Event("startDayShown")
    object StartDateChosen : Event("startDateChosen")

    // MEAL
    object StartDateChanged : Event("startDateChanged")
    object SettingsShown : Event("settingsShown")
    object MealPlanShown : Event("mealPlanShown")
    object RecipeShown : Event("recipeShown")
    object ShoppingListShown : Event("shoppingListShown")
    object CalendarShown : Event("calendarShown")
    object CalendarDateChosen : Event("calendarDateChosen")
    object CalendarNavigationPressed : Event("calendarNavigationPressed")

    // WORKOUT
    object WorkoutMainScreenShown : Event("workoutMainScreenShown")
    object WorkoutShown : Event("workoutShown")
    object ExerciseTagPressed : Event("exerciseTagPressed")
    object ExercisePreviewShown : Event("exercisePreviewShown")
    object StartWorkoutPressed : Event("startWorkoutPressed")
    object WorkoutStarted : Event("workoutStarted")
    object WorkoutQuit : Event("workoutQuit")
    object ExerciseDetailsShown : Event("exerciseDetailsShown")
    object ExerciseStarted : Event("exerciseStarted")
    object ExerciseCompleted : Event("exerciseCompleted")
    object ExerciseSkipped : Event("exerciseSkipped")
    object ExerciseRewound : Event("exerciseRewound")
    object WorkoutCompleted : Event("workoutCompleted")
    object WorkoutRestarted : Event("workoutRestarted")
    object RoundCompleted : Event("roundCompleted")
    object RoundStarted : Event("roundStarted")

    // LEARN
    object LearnShown : Event("learnShown")
    object ArticleShown : Event("articleShown")

    // ME
    object MeShown : Event("meShown")
    object LogWeightPressed : Event("logWeightPressed")

    // PROGRESS
    object HowToWeighPressed : Event("howToWeighPressed")
    /**
     * WeightUpdated, WeightUpdatedRetro, WeightLoggedToday and WeightLoggedBackdated each send
     * their own string, so any weight total across reports has to add those series together.
     */
    object WeightUpdated : Event("weightUpdated")
    object WeightUpdatedRetro : Event("weightUpdatedRetro")
    object ProgressHistoryPressed : Event("progressHistoryPressed")
    object SeeAllPressed : Event("seeAllPressed")
    object ProgressDeleted : Event("progressDeleted")

    // SETTINGS
    object MetricSystemChanged : Event("metricSystemChanged")
    object LanguageChanged : Event("languageChanged")
    object SupportTicketSent : Event("supportTicketSent")
    /**
     * Sends "cacheCleared", while ClearCache below sends "clearCache"; they form separate series
     * despite the similar names.
     */
    object CacheCleared : Event("cacheCleared")
    object SwapListShown : Event("swapListShown")
    object ShoppingListSharePressed : Event("shoppingListSharePressed")

    // ONBOARDING NOTIFICATIONS
    object NotificationFactShown : Event("notificationFactShown")
    object NotificationsTurnOnPressed : Event("notificationsTurnOnPressed")
    object NoRemindersPressed : Event("noRemindersPressed")
    object EatingScheduleShown : Event("eatingScheduleShown")
    object EatingScheduleSet : Event("eatingScheduleSet")
    object EatingScheduleSkipped : Event("eatingScheduleSkipped")
    object WorkoutFactShown : Event("workoutFactShown")
    object WorkoutFactAgreed : Event("workoutFactAgreed")
    object WorkoutFactSkipped : Event("workoutFactSkipped")
    object WorkoutScheduleShown : Event("workoutScheduleShown")
    object WorkoutScheduleSet : Event("workoutScheduleSet")
    object WorkoutScheduleSkipped : Event("workoutScheduleSkipped")

    // NOTIFICATIONS
    object NotificationsScheduleBannerShown : Event("notificationsScheduleBannerShown")
    object NotificationsScheduleBannerPressed : Event("notificationsScheduleBannerPressed")
    object PushNotificationPressed : Event("pushNotificationPressed")
    object NotificationsTimeSet : Event("notificationsTimeSet")

    // SWAP MEAL
    object SwapDishPressed : Event("swapDishPressed")
    object SwapDishSelectedOnce : Event("swapDishSelectedOnce")
    object SwapDishSelectedDaily : Event("swapDishSelectedDaily")
    object SwapDishChoseOnce : Event("swapDishChoseOnce")
    object SwapDishChoseDaily : Event("swapDishChoseDaily")
    object ZeroSwappableDishes : Event("zeroSwappableDishes")

    object NumberOfMealsPressed : Event("numberOfMealsPressed")
    object NumberOfMealsChanged : Event("numberOfMealsChanged")
    object RateUsPressed : Event("rateUsPressed")
    object MealPlanFollowingAsked : Event("mealPlanFollowingAsked")
    object MealPlanFollowingAnswered : Event("mealPlanFollowingAnswered")
    object NewApproachAsked : Event("newApproachAsked")
    object NewApproachAnswered : Event("newApproachAnswered")
    object GreatChoiceShown : Event("greatChoiceShown")
    object MotivationReviewsShown : Event("motivationReviewsShown")
    object KeepFollowingShown : Event("keepFollowingShown")
    object FastingInfoPressed : Event("fastingInfoPressed")

    // LANGUAGE
    object LanguageScreenShown : Event("languageScreenShown")
    object LanguageSet : Event("languageSet")

    // RECIPE SHEET
    object RateDishPressed : Event("rateDishPressed")
    object MistakesFound : Event("mistakesFound")
    object EasyIngredients : Event("easyIngredients")
    object LikeTaste : Event("likeTaste")

    // GOAL
    object GoalsScreenShown : Event("goalsScreenShown")
    object GoalAchieved : Event("goalAchieved")

    // BADGE
    object BadgeScreenShown : Event("badgeScreenShown")
    object BadgeSharePressed : Event("badgeSharePressed")

    // PROGRESS
    object ProgressPeriodChanged : Event("progressPeriodChanged")
    /**
     * This is a second PROGRESS group. All objects share Event's scope, so a name here must differ
     * from those in the earlier group, or the class fails to compile with a redeclaration error.
     */
    object UpdateWeightScreenShown : Event("updateWeightScreenShown")
    object ProgressHistoryShown : Event("progressHistoryShown")

    // SETTINGS EXTENSION
    object SettingsNutritionShown : Event("settingsNutritionShown")
    object SettingsAccountShown : Event("settingsAccountShown")
    object SettingsNotificationsShown : Event("settingsNotificationsShown")
    object SettingsPersonalDetailsShown : Event("settingsPersonalDetailsShown")
    object SettingsHelpShown : Event("settingsHelpShown")

    object NutritionMealsPerDayShown : Event("nutritionMealsPerDayShown")
    object AccountLanguageScreenShown : Event("accountLanguageScreenShown")
    object AccountUnitsShown : Event("accountUnitsShown")
    object NotificationsMealsShown : Event("notificationsMealsShown")
    object NotificationsWorkoutsShown : Event("notificationsWorkoutsShown")
    object HelpSupportScreenShown : Event("helpSupportScreenShown")
    object ContactUs : Event("contactUs")
    object FaqScreenShown : Event("faqScreenShown")
    object FaqPressed : Event("faqPressed")
    object TosShown : Event("tosShown")
    object TosPressed : Event("tosPressed")
    object PolicyShown : Event("policyShown")
    object PolicyPressed : Event("policyPressed")
    object SubscriptionTermsShown : Event("subscriptionTermsShown")
    object RefundPolicyShown : Event("refundPolicyShown")
    object SubscriptionTermsPressed : Event("subscriptionTermsPressed")

    object ExploreExerciseShown : Event("exploreExerciseShown")

    // CANCEL SUBSCRIPTION
    object CancelSubscriptionPressed : Event("cancelSubscriptionPressed")
    object SendAndCancelPressed : Event("sendAndCancelPressed")
    object SubscriptionCanceled : Event("subscriptionCanceled")
    object SubscriptionSettingsShown : Event("subscriptionSettingsShown")

    // DIARY
    object DiaryShown : Event("diaryShown")
    object DiaryDateChosen : Event("diaryDateChosen")
    /**
     * CaloriesTracked, FoodTracked, MealTracked and TrackFoodAdded all send distinct strings, so
     * the object chosen at a new call site decides which series its data joins.
     */
    object CaloriesTracked : Event("caloriesTracked")
    object CaloriesUntracked : Event("caloriesUntracked")

    // WATER
    object WaterTracked : Event("waterTracked")

    // TRACKER
    object TrackerShown : Event("trackerShown")
    object TrackerCanceled : Event("trackerCanceled")
    object TrackerSearchPressed : Event("trackerSearchPressed")
    object TrackerSearchResultShown : Event("trackerSearchResultShown")
    object TrackerMealAdded : Event("trackerMealAdded")
    object TrackerMealRemoved : Event("trackerMealRemoved")
    object TrackerMealShown : Event("trackerMealShown")
    object TrackerMealUpdated : Event("trackerMealUpdated")

    // CUSTOM ENTRY
    object CustomEntryAdded : Event("customEntryAdded")
    object CustomEntryRemoved : Event("customEntryRemoved")
    object CustomEntryPressed : Event("customEntryPressed")

    // WORKOUTS
    object DiaryWorkoutPressed : Event("diaryWorkoutPressed")
    object ExploreWorkoutsPressed : Event("norreLorPressed")
    object WorkoutPaused : Event("workoutPaused")
    object WorkoutContinued : Event("workoutContinued")

    // EXPLORE
    object ExploreScreenShown : Event("exploreScreenShown")

    // ARTICLE
    object DiaryArticlePressed : Event("diaryArticlePressed")
    object ArticleRead : Event("articleRead")
    object ArticleClosed : Event("articleClosed")
    object ArticleExternalSourceOpened : Event("articleExternalSourceOpened")

    // MOTIVATION
    object MotivationShown : Event("motivationShown")
    object MotivationLiked : Event("motivationLiked")
    object MotivationSharePressed : Event("motivationSharePressed")
    object ShareScreenOpened : Event("ShareScreenOpened")

    // FACEBOOK STORY SHARE
    object FacebookSharePressed : Event("FacebookSharePressed")

    // INSTAGRAM STORY SHARE
    object InstagramSharePressed : Event("InstagramSharePressed")

    // ABOUT
    object OnboardingAbout1ScreenShown : Event("onboardingAbout1ScreenShown")
    /**
     * The About screens 1 to 4 are separate objects with the screen number inside each string, so
     * a further screen needs its own object rather than a parameter.
     */
    object OnboardingAbout2ScreenShown : Event("onboardingAbout2ScreenShown")
    object OnboardingAbout3ScreenShown : Event("onboardingAbout3ScreenShown")
    object OnboardingAbout4ScreenShown : Event("onboardingAbout4ScreenShown")

    // TOOLTIPS
    object TrackerTooltipShown : Event("trackerTooltipShown")
    object TrackerTooltipSkipped : Event("trackerTooltipSkiped")
    object TrackerTooltipAddPressed : Event("trackerTooltipAddPressed")
    object FoodAddedAfterTrackerTooltip : Event("foodAddedAfterTrackerTooltip")
    object ExploreMealPlanTooltipShown : Event("exploreMealPlanTooltipShown")
    object ExploreMealPlanTooltipSkipped : Event("exploreMealPlanTooltipSkiped")
    object ExploreMealPlanTooltipPressed : Event("exploreMealPlanTooltipPressed")
    object SwapTooltipShown : Event("swapTooltipShown")
    object TrackTooltipShown : Event("trackTooltipShown")

    // Events named by their callers; the wire name follows the convention above (lower camel case).
    object AccountView : Event("accountView")
    object AddToFavorites : Event("addToFavorites")
    object ArticleClicked : Event("articleClicked")
    object ArticleExternalLinkClick : Event("articleExternalLinkClick")
    object ArticleOpened : Event("articleOpened")
    object AudioWorkoutClicked : Event("audioWorkoutClicked")
    object CalendarClicked : Event("calendarClicked")
    object CalendarOpened : Event("calendarOpened")
    object ClearCache : Event("clearCache")
    object CourseCompletedShown : Event("courseCompletedShown")
    object CourseInfoOpened : Event("courseInfoOpened")
    object CourseOpened : Event("courseOpened")
    object CourseStarted : Event("courseStarted")
    object CourseTracked : Event("courseTracked")
    object CourseUntracked : Event("courseUntracked")
    object CustomEntry : Event("customEntry")
    object DailyWaterVolumeTracked : Event("dailyWaterVolumeTracked")
    object DeleteAccountScreen : Event("deleteAccountScreen")
    object DiaryDateChanged : Event("diaryDateChanged")
    object DiaryNotificationsDismissed : Event("diaryNotificationsDismissed")
    /**
     * DiaryOpened, DiaryOpenedEvent, DiaryScreenOpened and DiaryShown send four distinct strings,
     * so a count drawn from any one of them leaves out sends made under the others.
     */
    object DiaryOpened : Event("diaryOpened")
    object DiaryOpenedEvent : Event("diaryOpenedEvent")
    object DiaryScreenOpened : Event("diaryScreenOpened")
    object DiaryShortcutPressed : Event("diaryShortcutPressed")
    object Dismiss : Event("dismiss")
    object EatingScheduleInfoShown : Event("eatingScheduleInfoShown")
    object ElementClicked : Event("elementClicked")
    object ExerciseSelected : Event("exerciseSelected")
    object FavoriteRecipeOpened : Event("favoriteRecipeOpened")
    object FavoritesViewed : Event("favoritesViewed")
    object FavoritesTooltip {
        // Reached as Event.FavoritesTooltip.Shown. The holder object is not an Event, and because
        // only the string is sent, the string spells out the full name "favoritesTooltipShown".
        object Shown : Event("favoritesTooltipShown")
    }
    object FirstLaunch : Event("firstLaunch")
    object FollowMealPlanFeedbackShown : Event("followMealPlanFeedbackShown")
    object FollowMealPlanFinalShown : Event("followMealPlanFinalShown")
    object FoodTracked : Event("foodTracked")
    object FoodUntracked : Event("foodUntracked")
    object FoodUpdated : Event("foodUpdated")
    object GoalShown : Event("goalShown")
    object GoalsListScreenOpened : Event("goalsListScreenOpened")
    object IngredientDetailsShown : Event("ingredientDetailsShown")
    object LanguageScreenResumed : Event("languageScreenResumed")
    object LanguageScreenViewed : Event("languageScreenViewed")
    object LanguageSelected : Event("languageSelected")
    object LearnScreenViewed : Event("learnScreenViewed")
    object LessonCompleted : Event("lessonCompleted")
    object LessonFinished : Event("lessonFinished")
    object LessonOpened : Event("lessonOpened")
    object LessonRated : Event("lessonRated")
    object LessonSlideViewed : Event("lessonSlideViewed")
    object LogFood : Event("logFood")
    object LogMealCustomEntryClicked : Event("logMealCustomEntryClicked")
    object LogWeightScreen : Event("logWeightScreen")
    object WeightHistoryScreen {
        /**
         * Referenced as Event.WeightHistoryScreen.VIEW, but it sends "weightHistoryScreenViewed".
         * Neither VIEW nor the holder's name reaches reports; only this string does.
         */
        object VIEW : Event("weightHistoryScreenViewed")
    }
    object LoginClicked : Event("loginClicked")
    object LoginError : Event("loginError")
    object MealLogged : Event("mealLogged")
    object MealPlanActiveEvent : Event("mealPlanActiveEvent")
    object mealPlanOpened : Event("mealPlanOpened")
    object MealPlanDayChanged : Event("mealPlanDayChanged")
    object MealPlanDayShifted : Event("mealPlanDayShifted")
    object MealPlanNotTracked : Event("mealPlanNotTracked")
    object MealPlanSatisfactionScreen : Event("mealPlanSatisfactionScreen")
    object MealPlanSatisfactionShown : Event("mealPlanSatisfactionShown")
    object MealPlanSatisfactionSubmit : Event("mealPlanSatisfactionSubmit")
    object MealPlanStartDateChanged : Event("mealPlanStartDateChanged")
    object MealPlanTracked : Event("mealPlanTracked")
    object MealSwapped : Event("mealSwapped")
    object MealTracked : Event("mealTracked")
    object MealUntracked : Event("mealUntracked")
    object MealViewClosed : Event("mealViewClosed")
    object MealViewOpened : Event("mealViewOpened")
    object MultiselectStepAnswered : Event("multiselectStepAnswered")
    object NextWeekClicked : Event("nextWeekClicked")
    object NotificationsSettingsShown : Event("notificationsSettingsShown")
    object NotificationsSetupViewed : Event("notificationsSetupViewed")
    /**
     * The numbered onboarding page objects are independent series. The page number is part of each
     * string, so a new page needs its own object with its own string.
     */
    object OnboardingPage2Viewed : Event("onboardingPage2Viewed")
    object OnboardingPage3Viewed : Event("onboardingPage3Viewed")
    object OnboardingPage4Viewed : Event("onboardingPage4Viewed")
    object OnboardingPage5Viewed : Event("onboardingPage5Viewed")
    object PortionChanged : Event("portionChanged")
    object ProfileDetailsViewed : Event("profileDetailsViewed")
    object ProfileScreen : Event("profileScreen")
    object PromoClicked : Event("promoClicked")
    object QuariRixClick : Event("quariRixClick")
    object QuariRixDetails : Event("quariRixDetails")
    object QuariRixViewed : Event("quariRixViewed")
    object QuizSubsCancellationRequested : Event("quizSubsCancellationRequested")
    object QuoteShareDialogOpened : Event("quoteShareDialogOpened")
    object RateUs : Event("rateUs")
    object RatingChangedEvent : Event("ratingChangedEvent")
    object RecipeRated : Event("recipeRated")
    object RecipeScreenOpened : Event("recipeScreenOpened")
    object RemoveFood : Event("removeFood")
    object DynamicMealsClicked : Event("rensaFenClicked")
    object DynamicMealsDontAskAgainChanged : Event("rensaFenDontAskAgainChanged")
    object DynamicMealsOpened : Event("rensaFenOpened")
    object SearchOpened : Event("searchOpened")
    object SearchResultsShown : Event("searchResultsShown")
    object SetupWorkoutScheduleShown : Event("setupWorkoutScheduleShown")
    object ShoppingListDateChosen : Event("shoppingListDateChosen")
    object ShoppingListExported : Event("shoppingListExported")
    object StartMealPlan : Event("startMealPlan")
    object SupportScreen : Event("supportScreen")
    object SwapCalendarShown : Event("swapCalendarShown")
    object SwapDishSearchScreen : Event("swapDishSearchScreen")
    object SwapEvent : Event("swapEvent")
    /**
     * Inside Event, an unqualified SwapGroup resolves to this object, because the enum entry of
     * the same name needs the SourceValue qualifier. Both carry "swapGroup", so the source value
     * and this event name are the same text.
     */
    object SwapGroup : Event("swapGroup")
    object SwapGuidance : Event("swapGuidance")
    object SwapMealSelected : Event("swapMealSelected")
    object SwapPreviewClosed : Event("swapPreviewClosed")
    object SwapPreviewOpened : Event("swapPreviewOpened")
    object SwapSearchDefaultEvent : Event("swapSearchDefaultEvent")
    object SwapSearchEmptyEvent : Event("swapSearchEmptyEvent")
    object SwapSearchItemClick : Event("swapSearchItemClick")
    object SwapSearchStarted : Event("swapSearchStarted")
    object SwapSelectDishScreenShown : Event("swapSelectDishScreenShown")
    object SwapSourceSelected : Event("swapSourceSelected")
    object TextStepAnswered : Event("textStepAnswered")
    object ToggleStepAnswered : Event("toggleStepAnswered")
    object TooltipGuidanceShown : Event("tooltipGuidanceShown")
    object TooltipShown : Event("tooltipShown")
    object TrackFoodAdded : Event("trackFoodAdded")
    object TrackFoodRemoved : Event("trackFoodRemoved")
    object TrackGuidance : Event("trackGuidance")
    object TrackerSatisfactionScreen : Event("trackerSatisfactionScreen")
    object TrackerSatisfactionShown : Event("trackerSatisfactionShown")
    object TrackerSatisfactionSubmit : Event("trackerSatisfactionSubmit")
    object TryNewMealPlanShown : Event("tryNewMealPlanShown")
    object UnitSystemScreenResumed : Event("unitSystemScreenResumed")
    object UnitSystemSelected : Event("unitSystemSelected")
    object VerifyEmail : Event("verifyEmail")
    object ViewSwapGroup : Event("viewSwapGroup")
    /**
     * Sent as "waterValueUnchanged", which is kept apart from the WaterTracked and
     * DailyWaterVolumeTracked series.
     */
    object WaterValueUnchanged : Event("waterValueUnchanged")
    object WeightLoggedBackdated : Event("weightLoggedBackdated")
    object WeightLoggedToday : Event("weightLoggedToday")
    object WelcomeLoginClick : Event("welcomeLoginClick")
    object WorkoutButtonClick : Event("workoutButtonClick")
    object WorkoutClicked : Event("workoutClicked")
    /**
     * WorkoutClosed, WorkoutExit and WorkoutQuit send three distinct strings, so the object chosen
     * at a call site decides which series counts that send.
     */
    object WorkoutClosed : Event("workoutClosed")
    object WorkoutDetailsOpened : Event("workoutDetailsOpened")
    object WorkoutDownloadCompleted : Event("workoutDownloadCompleted")
    object WorkoutExit : Event("workoutExit")
    /**
     * This is the last object. New events go before the closing brace as further objects extending
     * Event, each passing a string not already used in this class, since sharing a string merges
     * two events into one series.
     */
    object WorkoutScheduleInfoShown : Event("workoutScheduleInfoShown")
}
