/*
 * Runs SurveyGate.check() as a suspend use case and hands the weightProvider dispatcher to the
 * SuspendUseCase base.
 */
package onetoone

import app.provider3.Providers
import app.survey.state.SurveyGate
import usecase.SuspendUseCase

class SetOneToOneOnboardingCompleteUseCase constructor(
    private val repository: SurveyGate,
    dispatcherProvider: Providers
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {
    override suspend fun execute() {
        repository.check()
    }
}
