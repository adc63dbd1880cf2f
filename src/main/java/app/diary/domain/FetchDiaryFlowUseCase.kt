/*
 * Exposes diaryRepository.subscribe for one date as a Flow of nullable DiaryContent, handing
 * weightProvider from Providers to the FlowUseCase2 base. execute does no mapping, so the flow
 * emits whatever the repository emits.
 */
package app.diary.domain

import app.data.calendar.CalendarRepository
import app.diary.model.DiaryContent
import app.provider3.Providers
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase2

class FetchDiaryFlowUseCase(dispatcherProvider: Providers, diaryRepository: CalendarRepository) :
    FlowUseCase2<FetchDiaryFlowUseCase.Params, DiaryContent?>(
        dispatcherProvider
            .weightProvider
    ) {
    val diaryRepository: CalendarRepository

    init {
        this.diaryRepository = diaryRepository
    }

    override fun execute(params: Params): Flow<DiaryContent?> {
        return diaryRepository.subscribe(params.date)
    }

    class Params(val date: LocalDate)
}
