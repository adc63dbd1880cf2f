/*
 * Sends false on the lesson view model's guidance channel when invoked.
 */
package lesson.viewmodel

class CheckBottomButtonVisibility(
    private val viewModel: LessonViewModel,
) {
    suspend operator fun invoke() {
        viewModel.guidanceChannel.send(false)
    }
}
