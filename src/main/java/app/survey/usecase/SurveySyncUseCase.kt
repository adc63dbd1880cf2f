/*
 * Injectable use case that takes no request and calls loadState on the DataSource, passing
 * weightProvider to the SuspendUseCase base.
 */
package app.survey.usecase

import app.data.DataSource
import app.provider3.Providers
import javax.inject.Inject
import usecase.SuspendUseCase

class SurveySyncUseCase @Inject constructor(
    dispatcherProvider: Providers,
    private val surveyRepository: DataSource
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        surveyRepository.loadState()
    }
}
