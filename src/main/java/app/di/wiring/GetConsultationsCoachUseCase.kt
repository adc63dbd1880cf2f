package app.di.wiring

import app.config.usecase.GetConfigUseCase
import app.model5.Coach
import app.model.Gender
import app.provider3.Providers
import usecase.SuspendUseCase

class GetConsultationsCoachUseCase(
    dispatcherProvider: Providers,
    private val getConsultationsCoachListUseCase: GetConfigUseCase,
) : SuspendUseCase<Coach>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Coach {
        val coachList = getConsultationsCoachListUseCase.execute()
        // Takes the first female coach; falls back to Coach.DEFAULT when the list is null, empty
        // or has none.
        return coachList?.firstOrNull { it.gender == Gender.Female } ?: Coach.DEFAULT
    }
}
