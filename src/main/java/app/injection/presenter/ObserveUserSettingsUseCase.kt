/*
 * Returns the account API's weight chart Flow of ChartData directly. It takes no parameters and
 * adds no filtering or mapping.
 */
package app.injection.presenter

import app.provider3.Providers
import app.weight.chart.ChartData
import data.api.services.AccountApi
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class ObserveUserSettingsUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : FlowUseCase<ChartData>(dispatcherProvider.weightProvider) {

    override fun execute(): Flow<ChartData> {
        return userRepository.getWeightChart()
    }
}
