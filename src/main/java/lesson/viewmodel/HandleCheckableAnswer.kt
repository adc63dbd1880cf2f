package lesson.viewmodel

import app.model.quiz.Answer2

class HandleCheckableAnswer(
    private val viewModel: LessonViewModel,
    private val answer: Answer2.CheckedAnswer,
) {
    /**
     * Forwards the checked answer to the tooltip channel for display.
     */
    suspend operator fun invoke() {
        viewModel.tooltipChannel.send(answer)
    }
}
