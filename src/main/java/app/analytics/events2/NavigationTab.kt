/*
 * Five-tab enum, each tab carrying a camel-case string in analyticsValue.
 */
package app.analytics.events2

enum class NavigationTab(val analyticsValue: String) {
    Diary("diary"),
    Settings("settings"),
    Learn("learn"),
    Me("me"),
    MealPlan("mealPlan")
}
