/*
 * Defines a closed set of slide kinds, each a data class or object holding only the content one
 * screen needs, such as a question with answers, plain text, an image, a slider range or a word
 * game's state. Because Slide is sealed, a when over it can cover every kind without an else
 * branch.
 */
package app.model.quiz

import article.ArticleBlock
import app.wordgame.model.WordGameWordModel
import app.lesson.game.GameStage
import quiz2.TextInputType
import java.util.LinkedList

sealed class Slide {
    object Empty : Slide()

    data class Quiz(
        val question: String,
        val answers: List<Answer2>
    ) : Slide()

    data class OpenQuizAnswer(
        val question: String,
        val inputType: TextInputType.OpenAnswerInput.InputLineMode,
        val answer: String
    ) : Slide()

    data class Text(val text: String) : Slide()
    data class Image(val imageUrl: String?) : Slide()

    data class MultiSelectQuiz(
        val question: String,
        val answers: List<Answer>
    ) : Slide() {
        data class Answer(val title: String)
    }

    data class DiscreteSlider(
        val min: Int,
        val max: Int,
        val minTitle: String,
        val maxTitle: String,
    ) : Slide()

    /**
     * The content list is List<*>, so its element type is not checked here and readers must cast
     * each item.
     */
    data class ScoreSummarySlide(
        val range: IntRange,
        val content: List<*>,
        val bottomButtons: BottomButtons?
    ) : Slide()

    /**
     * BottomButtons is a Slide in its own right and also the nullable field of ScoreSummarySlide.
     */
    data class BottomButtons(val items: List<*>) : Slide()
    data class Footnotes(val items: List<*>) : Slide()
    /**
     * Map keys make each Char appear at most once in availableLetters. Since models is a mutable
     * LinkedList, copy() shares that same list instance.
     */
    data class WordGame(
        val gameStage: GameStage,
        val currentQuestion: List<ArticleBlock>,
        val availableLetters: Map<Char, LetterCardState>,
        val guessedLetters: List<Letter.GuessedLetter>,
        val currentWord: String,
        val extraLetter: Letter?,
        val models: LinkedList<WordGameWordModel>
    ) : Slide() {
        data class LetterCardState(val repeatedTimes: Int, val isWrong: Boolean)
        sealed class Letter(open val letter: Char) {
            /**
             * Defaults to the char with code 0, so it can be built with no letter argument.
             */
            data class WaitNextLetter(override val letter: Char = 0.toChar()) : Letter(letter)
            data class GuessedLetter(override val letter: Char) : Letter(letter)
            data class MistakeLetter(override val letter: Char) : Letter(letter)
        }
    }
    data class Header1(val text: String) : Slide()
    data class Header2(val text: String) : Slide()

    data class SlideList(val items: List<ListItemModel>) : Slide()
}
