/*
 * Turns each submitted rating value into navigation from the feedback dialog to the rate
 * destination, together with the course id, lesson id and lesson source from the dialog's view
 * model.
 */
package app.galdara

import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFeedbackDialog

class FeedbackSubmitCollector(private val dialog: GaldaRaFeedbackDialog) {

    suspend fun emit(value: Int) {
        dialog.navigateToDestination(
            GaldaRaFeedbackToRateArgs(
                dialog.viewModel.courseId,
                dialog.viewModel.lessonId,
                value,
                dialog.viewModel.lessonSource
            )
        )
    }
}
