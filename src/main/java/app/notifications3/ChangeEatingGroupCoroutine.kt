/*
 * Switches the user's eating group while the loading flag is set; on failure it shows an error
 * with retry and stops, otherwise it tracks the old and new group, refreshes meal timings and
 * clears any error.
 */
package app.notifications3

import app.analytics.events2.SettingsMealPlanNumberOfMealsChanged
import app.injection.presenter.ChangeUserEatingGroupUseCase
import app.ui2.toLoadResult
import com.veltelio.uniwell.analytics.event.MealPlanSettingsEvents
import java.util.concurrent.CancellationException

internal suspend fun SetupEatingScheduleViewModel.changeEatingGroupCoroutine(eatingGroupId: String) {
    setLoading(true)
    // Read before the change so the analytics event can report the previous group; null when no
    // content is loaded.
    val currentEatingGroupId = uiState.value.content?.currentEatingGroupId
    try {
        changeUserEatingGroup(ChangeUserEatingGroupUseCase.Params(eatingGroupId))
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Throwable) {
        // Retrying repeats the change with the same group id.
        showError(exception.toLoadResult()) { changeEatingGroup(eatingGroupId) }
        setLoading(false)
        // Returning skips analytics, the timing refresh and error dismissal after a failed change.
        return
    }

    analytics.track(
        SettingsMealPlanNumberOfMealsChanged(
            source = MealPlanSettingsEvents.Source.ONBOARDING,
            oldAlteTorGroup = currentEatingGroupId,
            newAlteTorGroup = eatingGroupId,
        ),
    )
    updateMealTimings()
    dismissError()
    setLoading(false)
}
