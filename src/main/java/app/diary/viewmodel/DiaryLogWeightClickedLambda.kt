package app.diary.viewmodel

import java.time.LocalDate

class DiaryLogWeightClickedLambda(
    private val viewModel: DiaryViewModel
) {
    suspend fun invoke() {
            val date = LocalDate.now()
            // A selected day in the future falls back to today.
            viewModel.fastingInfoFlow.emit(
                when {
                    // A selected day equal to today or earlier is kept; only a later day is
                    // replaced by today.
                    !viewModel.todayState.value.isAfter(
                        date
                    ) -> viewModel.todayState.value
                    else -> date
                }
            )
        }
}
