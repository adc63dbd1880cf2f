package app.di.wiring

import app.config.usecase.GetConfigUseCase
import app.model5.ConsultationsCoach
import app.model5.Gender
import app.provider3.Providers
import usecase.SuspendUseCase

class GetConsultationsCoachUseCase(
    dispatcherProvider: Providers,
    private val getConsultationsCoachListUseCase: GetConfigUseCase,
) : SuspendUseCase<ConsultationsCoach>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): ConsultationsCoach {
        val coachList = getConsultationsCoachListUseCase.execute()
        // Takes the first female coach; falls back to ConsultationsCoach.JANE when the list is null, empty
        // or has none.
        return coachList?.firstOrNull { it.gender == Gender.Female } ?: ConsultationsCoach.JANE
    }
}
