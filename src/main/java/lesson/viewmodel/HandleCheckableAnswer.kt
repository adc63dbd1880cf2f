package lesson.viewmodel

import quiz.Answer

class HandleCheckableAnswer(
    private val viewModel: LessonViewModel,
    private val answer: Answer.CheckedAnswer,
) {
    /**
     * Forwards the checked answer to the tooltip channel for display.
     */
    suspend operator fun invoke() {
        viewModel.tooltipChannel.send(answer)
    }
}
