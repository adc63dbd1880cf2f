/*
 * Lists the screens an analytics event can be reported from, with each constant holding its string
 * value.
 */
package app.analytics.events2

enum class ScreenSource(val value: String) {
    Settings(value = "settings"),
    Diary(value = "diary"),
    Deeplink(value = "deeplink"),
    FastingWindow(value = "fastingWindow"),
    EatingWindow(value = "eatingWindow"),
    Onboarding(value = "onboarding"),
    OnboardingRecommended(value = "onboardingRecommended"),
    OnboardingMorePlans(value = "onboardingMorePlans"),
    WellDone(value = "wellDone"),
    History(value = "history"),
    /**
     * TabBar is sent as the all-lower-case "tabbar".
     */
    TabBar(value = "tabbar")
}
