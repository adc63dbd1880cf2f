/*
 * Handles a time zone update result after tracking analytics. On success it reads the profile,
 * waits at most one second for meal plan access, defaulting to false, and launches the timeout
 * check with a CheckMealPlanLauncher. On failure it runs handleError when the config's minimum
 * supported version exceeds this build, otherwise logs unknown API errors and navigates on.
 */
package app.splash2

import androidx.lifecycle.viewModelScope
import app.model5.ApiError
import app.model5.Result
import app.ui.extensions.timeoutOrDefault
import availability.Entitlement
import com.veltelio.uniwell.BuildConfig
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.ErrorLogger
import kotlin.time.Duration.Companion.seconds

internal suspend fun SplashViewModel.onTimeZoneUpdate(result: Result<*>) {
    trackUserAnalytics()
    when (result) {
        is Result.Success -> {
            val userProfile = getProfileUseCase()
            val hasMealPlanProductAccess = subscribeProductAccessUseCase(
                SubscribeProductAccessUseCase.ProductAccessParams(
                    Entitlement.AccessType.MealPlan
                )
            ).timeoutOrDefault(1.seconds, false).first()
            val checkMealPlanLauncher = CheckMealPlanLauncher(
                this,
                hasMealPlanProductAccess == true,
                userProfile.mealPlanWithDates
            )
            viewModelScope.launch { checkTimeoutAndProceed(checkMealPlanLauncher) }
        }

        is Result.Failed -> {
            val apiError = result.apiError
            // A missing config gives 0, so it does not force handleError.
            if ((configProvider.get()?.minimumSupportedVersion ?: 0L) > BuildConfig.VERSION_CODE) {
                viewModelScope.launch {
                    handleError()
                }
            } else if (apiError is ApiError.Unknown) {
                ErrorLogger.log(apiError.cause)
                navigateNext()
            } else {
                navigateNext()
            }
        }
    }
}
