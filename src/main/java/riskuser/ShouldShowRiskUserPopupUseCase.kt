/*
 * Decides whether to show the risk-user popup: false when the DiaryDataSource config is missing or
 * disabled, or the user is not a risk user or is already onboarded; otherwise the answer depends
 * on the first subscription expiry date.
 */
package riskuser

import app.injection.presenter.GetUserUseCase
import app.preferences.AppPreferences
import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import usecase.SuspendUseCase
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class ShouldShowRiskUserPopupUseCase(
    private val isRiskUser: IsRiskUserUseCase,
    private val settingsRepository: AppPreferences,
    private val getProfile: GetUserUseCase,
    private val configurationRepository: DiaryDataSource,
    dispatcherProvider: Providers
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {
    override suspend fun execute(): Boolean {
        val riskUserConfig = configurationRepository.getMealType() ?: run {
            return false
        }
        val isRiskUserOnboarded = settingsRepository.isOnboarded()
        return when {
            isRiskUser.invoke().not() -> false
            riskUserConfig.isEnabled.not() -> false
            isRiskUserOnboarded -> false
            else -> {
                val accountInfo = getProfile.invoke()
                // Uses the first non-null expiration date in list order, not the soonest; with no
                // date at all the result is false.
                val activeCancelableProduct = accountInfo.subscriptions.map { it.expirationDate }.filterNotNull().firstOrNull()
                    ?: return false

                // Show the popup once the purchase ends within the configured number of days.
                val daysUntilEndOfCurrentPurchase = ChronoUnit.DAYS.between(LocalDateTime.now(),activeCancelableProduct).toInt()
                // Whole days truncate, so an expiry 2.5 days ahead gives 2 and shows when the
                // threshold is 3; past expiries give negatives and also pass.
                riskUserConfig.daysUntilSubscriptionFinish >= daysUntilEndOfCurrentPurchase
            }
        }
    }
}
