/*
 * Exposes the account API's weight history as a Flow of WeightHistoryRecord lists. The
 * repository's flow is passed through unchanged, and no parameters are taken.
 */
package app.injection.presenter

import app.model2.WeightHistoryRecord
import app.provider3.Providers
import data.api.services.AccountApi
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class ObserveFoodListUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : FlowUseCase<List<WeightHistoryRecord>>(dispatcherProvider.weightProvider) {

    override fun execute(): Flow<List<WeightHistoryRecord>> {
        return userRepository.getWeightHistory()
    }
}
