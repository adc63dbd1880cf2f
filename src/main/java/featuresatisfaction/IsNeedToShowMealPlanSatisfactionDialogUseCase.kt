/*
 * Returns whether the satisfaction dialog should be shown, on the dispatcher's weightProvider. It
 * gives false as soon as the lookup keyed by the profile id returns true. Otherwise it gives true
 * only when the count and the stored creation date both pass their thresholds.
 */
package featuresatisfaction

import java.time.LocalDate
import app.preferences.AppPreferences
import app.analytics6.AppsFlyerSetup
import app.provider3.Providers
import repository.MealPlanRepository
import usecase.SuspendUseCase

class IsNeedToShowMealPlanSatisfactionDialogUseCase(
    dispatcherProvider: Providers,
    private val settingsRepository: AppPreferences,
    private val analyticsRepository: MealPlanRepository,
    private val profileManager: AppsFlyerSetup,
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        val id = profileManager.getProfile()?.id.orEmpty()
        // Only an explicit true stops here, so a null result goes on to the checks.
        return if (settingsRepository.removeItem(id) == true) {
            false
        } else {
            // Needs a count of at least 9 and more than 3 days since the stored date
            val mealCount = analyticsRepository.clearItems()
            // With no stored date the answer is false regardless of the count.
            val firstOpen = settingsRepository.getCreatedAt() ?: return false
            when {
                mealCount < 9 -> false
                // For a date on the 1st, plusDays(3) gives the 4th, so this holds from the 5th
                // onward.
                !(firstOpen.toLocalDate().plusDays(3).isBefore(LocalDate.now())) -> false
                else -> true
            }
        }
    }


}
