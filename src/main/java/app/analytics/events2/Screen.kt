/*
 * Lists the screens for analytics, and each constant carries the string it is reported as in
 * value. Every value is the constant name with its first letter lowercased, so LogWeight gives
 * "logWeight" and SolriNexEditRecord gives "solriNexEditRecord". A new screen should follow the
 * same rule so that its value can be predicted from its name. Callers read value, since name keeps
 * the leading capital.
 */
package app.analytics.events2

/**
 * Ordinal follows declaration order, so inserting a screen mid-list shifts the ordinals after it
 * while every value stays the same.
 */
enum class Screen(val value: String) {
    Home("home"),
    Help("help"),
    Diary("diary"),
    Recipe("recipe"),
    Lesson("lesson"),
    Paywall("paywall"),
    SetGoal("setGoal"),
    Fasting("fasting"),
    LogMeal("logMeal"),
    Settings("settings"),
    MealPlan("mealPlan"),
    Calendar("calendar"),
    LogWeight("logWeight"),
    SwapSearch("swapSearch"),
    CourseInfo("courseInfo"),
    ChooseGoal("chooseGoal"),
    RecipeEdit("recipeEdit"),
    CustomEntry("customEntry"),
    MealPlanDay("mealPlanDay"),
    MealsPerDay("mealsPerDay"),
    LearnSearch("learnSearch"),
    GaldaRa("galdaRa"),
    LoginSocial("loginSocial"),
    CookingMode("cookingMode"),
    GiveFeedback("giveFeedback"),
    RensaFen("rensaFen"),
    DailyWorkout("dailyWorkout"),
    RecipePortion("recipePortion"),
    StartMealPlan("startMealPlan"),
    WeightHistory("weightHistory"),
    FastingOnboard("fastingOnboard"),
    ArticleDetails("articleDetails"),
    WorkoutDetails("workoutDetails"),
    TrackerFoodInfo("trackerFoodInfo"),
    PinVerification("pinVerification"),
    ExerciseDetails("exerciseDetails"),
    NorreLor("norreLor"),
    NotificationsSetup("notificationsSetup"),
    SetupEatingSchedule("setupEatingSchedule"),
    ConsultationsPaywall("consultationsPaywall"),
    EvmeViaTime("evmeViaTime"),
    NotificationsSwitcher("notificationsSwitcher"),
    RecipeSearchIngredient("recipeSearchIngredient"),
    SolriNexEditRecord("solriNexEditRecord"),
}
