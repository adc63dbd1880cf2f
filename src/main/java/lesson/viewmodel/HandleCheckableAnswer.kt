/*
 * Forwards a checked answer to the lesson view model's tooltip channel, shaped as a suspend
 * function over a scope.
 */
package lesson.viewmodel

import app.model.quiz.Answer2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HandleCheckableAnswer(
    private val viewModel: LessonViewModel,
    private val answer: Answer2.CheckedAnswer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Neither the scope nor the completion argument is used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.tooltipChannel.send(answer)
    }
}
