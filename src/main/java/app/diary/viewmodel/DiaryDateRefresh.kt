/*
 * Reloads the diary for its date through fetchDiaryUseCase and suspends until that call returns;
 * it runs on the first combined update.
 */
package app.diary.viewmodel

import app.dashboard.cards.DashboardState
import app.diary.domain.FetchDiaryUseCase
import java.time.LocalDate

internal class DiaryDateRefresh(
    private val uiState: DashboardState,
    private val viewModel: DiaryViewModel,
    private val date: LocalDate,
) {
    suspend operator fun invoke() {
        viewModel.fetchDiaryUseCase(FetchDiaryUseCase.Params(date = date))
    }
}
