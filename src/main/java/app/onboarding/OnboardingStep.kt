/*
 * Sealed tree of onboarding stages; only the two Verification subclasses carry user-entered data,
 * the rest are singletons.
 */
package app.onboarding

import auth.SocialLoginType

sealed class OnboardingStep {
    object Welcome : OnboardingStep()
    sealed class Verification : OnboardingStep() {
        class EmailEntry(val email: String) : Verification()
        /**
         * email defaults to null, so a token step can be built without one.
         */
        class TokenEntry(val token: String, val type: SocialLoginType, val email: String? = null) : Verification()
    }
    object Completed : OnboardingStep()
    object Skipped : OnboardingStep()
    object Failed : OnboardingStep()
}
