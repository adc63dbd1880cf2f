package app.diary.domain

import app.data.calendar.CalendarRepository
import app.provider3.Providers
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase2

class FetchDiaryFlowUseCase(dispatcherProvider: Providers, diaryRepository: CalendarRepository) :
    FlowUseCase2<FetchDiaryFlowUseCase.Params, Nutrition>(
        dispatcherProvider
            .getWeightProvider()
    ) {
    val diaryRepository: CalendarRepository

    init {
        this.diaryRepository = diaryRepository
    }

    /**
     * The repository's flow is returned unchanged, with no mapping. The base class gets the value
     * from getWeightProvider.
     */
    override fun execute(params: Params): Flow<Nutrition> {
        return diaryRepository.getDayFlow(params.date)
    }

    class Params(val date: LocalDate)
}
