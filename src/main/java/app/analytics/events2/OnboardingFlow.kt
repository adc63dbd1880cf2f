/*
 * Pairs each onboarding flow with the string kept in value.
 */
package app.analytics.events2

enum class OnboardingFlow(val value: String) {
    ONBOARDING("onboarding"),
    FASTING_ONBOARDING("fastingOnboarding")
}
