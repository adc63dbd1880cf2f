/*
 * Onboarding steps whose value strings are exactly the constant names in lower camel case.
 */
package app.analytics.events2

enum class OnboardingStep(val value: String) {
    Welcome("welcome"),
    Restrictions("restrictions"),
    PlanSelection("planSelection"),
    FastingTips("fastingTips"),
    EatingTime("eatingTime"),
    AllSet("allSet"),
}
