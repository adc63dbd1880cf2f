package app.diary.domain

import app.data.calendar.CalendarRepository
import app.provider3.Providers
import java.time.LocalDate
import usecase.UseCase

/**
 * The base class gets the value from getWeightProvider. Because execute returns Unit, anything
 * fetchDay returns is dropped.
 */
class FetchDiaryUseCase(dispatcherProvider: Providers, diaryRepository: CalendarRepository) :
    UseCase<Unit, FetchDiaryUseCase.Params>(
        dispatcherProvider
            .getWeightProvider()
    ) {
    val diaryRepository: CalendarRepository

    init {
        this.diaryRepository = diaryRepository
    }

    override suspend fun execute(params: Params) {
        diaryRepository.fetchDay(params.date)
    }

    class Params(val date: LocalDate)
}
