package app.diary.viewmodel

import diarydomain.FetchDiaryUseCase
import diarystate.DiaryDayState
import java.time.LocalDate

internal class DiaryDateRefresh(
    private val uiState: DiaryDayState,
    private val viewModel: DiaryViewModel,
    private val date: LocalDate,
) {
    suspend operator fun invoke() {
        // Clears any open dialog before reloading, so it does not stay over refreshed data.
        uiState.dialogState.value = null
        viewModel.fetchDiaryUseCase(FetchDiaryUseCase.Params(date = date))
    }
}
