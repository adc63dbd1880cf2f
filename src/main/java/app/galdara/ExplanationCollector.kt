/*
 * Turns each checked quiz answer into navigation from the lesson fragment to the question
 * explanation, passing whether the answer was right and its text.
 */
package app.galdara

import app.model.quiz.Answer2
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment

class ExplanationCollector(
    private val fragment: LessonFragment
) {
    suspend fun emit(state: Answer2.CheckedAnswer) {
        fragment.navigateTo(
            LessonToQuestionExplanationArgs(
                state.isRightAnswer,
                state.answerText
            ),
            null
        )
    }
}
