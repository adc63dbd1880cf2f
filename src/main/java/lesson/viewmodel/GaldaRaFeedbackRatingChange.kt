/*
 * Emits the chosen rating into the feedback view model's rating state.
 */
package lesson.viewmodel

class GaldaRaFeedbackRatingChange(
    private val viewModel: GaldaRaFeedbackViewModel,
    private val rating: Int,
) {
    suspend operator fun invoke() {
        viewModel.ratingMutableFlow.emit(rating)
    }
}
