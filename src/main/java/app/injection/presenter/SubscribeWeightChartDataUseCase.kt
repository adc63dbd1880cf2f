package app.injection.presenter

import app.provider3.Providers
import app.weight.chart.ChartData
import data.api.services.AccountApi
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

/**
 * Exposes the weight chart stream from AccountApi, collected on the io dispatcher.
 */
class SubscribeWeightChartDataUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : FlowUseCase<ChartData>(dispatcherProvider.weightProvider) {

    override fun execute(): Flow<ChartData> = userRepository.getWeightChart()
}
