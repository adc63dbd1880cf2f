package app.diary.domain

import app.data.calendar.CalendarRepository
import app.provider3.Providers
import java.time.LocalDate
import usecase.UseCase

/**
 * The base class gets the value from weightProvider. Because execute returns Unit, anything
 * fetch returns is dropped.
 */
class FetchDiaryUseCase(dispatcherProvider: Providers, diaryRepository: CalendarRepository) :
    UseCase<Unit, FetchDiaryUseCase.Params>(
        dispatcherProvider
            .weightProvider
    ) {
    val diaryRepository: CalendarRepository

    init {
        this.diaryRepository = diaryRepository
    }

    override suspend fun execute(params: Params) {
        diaryRepository.fetch(params.date)
    }

    class Params(val date: LocalDate)
}
