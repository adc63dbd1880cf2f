package app.splash2

import app.meal.MealPlan
import app.onboarding.DefaultScreen
import app.util.emitUnit

/**
 * Routing order matters: a required update wins over onboarding, and login is the fallback.
 */
suspend fun SplashViewModel.checkMealPlan(forceCheck: Boolean, mealPlan: MealPlan?) {
    val date = DATE_FORMAT
    // With no config the minimum is 0, so no update is forced.
    val forceUpdate = configProvider.get()?.minimumSupportedVersion ?: 0L

    when {
        forceUpdate > BuildConfig.VERSION_CODE -> _syncSignal.emitUnit()
        forceCheck && (mealPlan == null || !mealPlan.started) -> _onboardingSignal.emit(
            DefaultScreen.DefaultOnboardingScreen
        )

        else -> _loginSignal.emitUnit()
    }
}
