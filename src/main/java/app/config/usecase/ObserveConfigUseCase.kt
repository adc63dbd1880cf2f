/*
 * Hands back the data source's getRecommendations Flow without collecting it, so Boolean values
 * arrive only when a caller collects.
 */
package app.config.usecase

import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import usecase.FlowUseCase

class ObserveConfigUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : FlowUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override fun execute(): kotlinx.coroutines.flow.Flow<Boolean> {
        return configurationRepository.getRecommendations()
    }
}
