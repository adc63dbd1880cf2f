/*
 * Defines the two kinds of slide a lesson can hold. Normal slides carry quiz content, layout and
 * buttons, while Final slides carry a rating, ids and an optional next lesson.
 */
package app.lesson

import app.learn2.LessonShort
import app.learn2.SlideLayout
import app.model.quiz.Slide as QuizSlide

/**
 * Each subclass overrides id in its constructor, so id is part of that data class's equals and
 * copy.
 */
sealed class Slide(open val id: String) {

    data class Normal(
        override val id: String,
        val bgImageUrl: String?,
        val content: List<QuizSlide>,
        val footnotes: QuizSlide.Footnotes?,
        val bottomButtons: QuizSlide.BottomButtons?,
        val alignment: SlideLayout.SlidePosition,
        val showAudioIcon: Boolean
    ) : Slide(id) {
        /**
         * True if any content item is a word game, quiz, open answer, multi-select or slider;
         * empty content gives false.
         */
        fun hasMediaContent(): Boolean {
            return content.any {
                it is QuizSlide.WordGame
                        || it is QuizSlide.Quiz
                        || it is QuizSlide.OpenQuizAnswer
                        || it is QuizSlide.MultiSelectQuiz
                        || it is QuizSlide.DiscreteSlider
            }
        }
    }

    data class Final(
        override val id: String,
        val nextLesson: LessonShort?,
        val rating: Int,
        val courseId: String,
        val lessonId: String,
    ) : Slide(id)
}
