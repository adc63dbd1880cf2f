/*
 * Logs a weight reading for a given date through the account API and returns a Result typed to
 * carry the updated UserProfile paired with a FlagPair.
 */
package app.injection.presenter

import app.model2.FlagPair
import app.model4.UserProfile
import app.model5.Amount
import app.model5.Result
import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.UseCase
import data.api.services.AccountApi
import java.time.ZonedDateTime

class LogWeightUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val settingsRepository: AppPreferences
) : UseCase<Result<Pair<UserProfile, FlagPair>>, LogWeightUseCase.LogWeightParams>(
    dispatcherProvider.weightProvider
) {
    class LogWeightParams(
        val date: ZonedDateTime,
        val weight: Amount
    )

    override suspend fun execute(
        params: LogWeightParams
    ): Result<Pair<UserProfile, FlagPair>> {
        /**
         * logWeight takes the weight before the date; the block given to onSuccess calls logout on
         * the preferences, and execute returns whatever onSuccess yields.
         */
        return userRepository.logWeight(params.weight, params.date).onSuccess {
            settingsRepository.logout()
        }
    }
}
