/*
 * Exposes SurveyGate's enabled flag as a Flow of Boolean and hands the weightProvider dispatcher
 * to the FlowUseCase base.
 */
package onetoone

import app.provider3.Providers
import kotlinx.coroutines.flow.Flow
import app.survey.state.SurveyGate
import usecase.FlowUseCase

class ObserveOneToOneOnboardingUseCase constructor(
    private val oneToOneRepository: SurveyGate,
    dispatcherProvider: Providers
) : FlowUseCase<Boolean>(dispatcherProvider.weightProvider) {
    override fun execute(): Flow<Boolean> {
        return oneToOneRepository.observeEnabled()
    }
}
