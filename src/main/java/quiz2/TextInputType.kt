/*
 * Models the content blocks a lesson slide can hold as a sealed set of data classes, with Unknown
 * for anything not recognised; ScoreSummary nests further blocks and buttons.
 */
package quiz2

import article.ArticleBlock

/** One content block of a lesson slide. */
sealed interface TextInputType {

    data class Header1(val text: String) : TextInputType

    data class Header2(val text: String) : TextInputType

    data class Text(val text: String) : TextInputType

    data class BulletList(val items: List<Bullets>) : TextInputType

    data class Image(val imageUrl: String?) : TextInputType

    data class Quiz(val question: String, val answers: List<QuizAnswer>) : TextInputType

    data class ScoredQuiz(val question: String, val answers: List<QuizAnswer>) : TextInputType

    /**
     * Range is an inclusive IntRange, so 0..3 covers 0, 1, 2 and 3; content may itself hold any
     * block kind, including another ScoreSummary.
     */
    data class ScoreSummary(
        val range: IntRange,
        val content: List<TextInputType>,
        val bottomButtons: BottomButtons?,
    ) : TextInputType

    data class OpenAnswerInput(val question: String, val inputType: InputLineMode) : TextInputType {
        enum class InputLineMode { Unknown, SingleLine, MultipleLines }
    }

    data class MultiSelectQuiz(val question: String, val answers: List<Answer>) : TextInputType {
        data class Answer(val title: String)
    }

    data class DiscreteSlider(
        val minValue: Int,
        val maxValue: Int,
        val minValueText: String,
        val maxValueText: String,
    ) : TextInputType

    /**
     * Each item pairs a word with the article blocks of its question.
     */
    data class WordGame(val items: List<Content>) : TextInputType {
        data class Content(val word: String, val question: List<ArticleBlock>)
    }

    data class Footnotes(val items: List<Link>) : TextInputType

    /**
     * Also appears inside ScoreSummary as its optional buttons.
     */
    data class BottomButtons(val items: List<BottomButton>) : TextInputType

    data object Unknown : TextInputType
}
