/*
 * Onboarding step record with read-only fields; campaign, referrer and completed may be null.
 */
package onboarding.state

class OnboardStepState(
    val timestamp: Long,
    val onboardStepId: String,
    val campaign: String?,
    val referrer: String?,
    val completed: Boolean?
)
