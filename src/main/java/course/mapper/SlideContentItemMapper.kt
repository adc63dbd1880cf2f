/*
 * Converts each TextInputType content block into the matching Slide, with one branch per subtype;
 * Unknown becomes Slide.Empty. Answers, links, list items and buttons are mapped element by
 * element. ScoreSummary sends its nested content back through this mapper and its buttons through
 * ButtonItemMapper. WordGame items go through LetterCardModelMapper; the first word becomes the
 * active one and the rest are queued.
 */
package course.mapper

import app.model.quiz.Answer2
import app.model.quiz.Link
import app.model.quiz.ListItemModel
import app.model.quiz.Slide
import app.wordgame.model.WordGameWordModel
import app.lesson.game.GameStage
import java.util.LinkedList
import mapping.Mapper
import quiz2.TextInputType

class SlideContentItemMapper(
    private val wordModelMapper: LetterCardModelMapper,
    private val buttonItemMapper: ButtonItemMapper,
) : Mapper<TextInputType, Slide>() {

    override fun map(from: TextInputType): Slide {
        return when (from) {
            is TextInputType.ScoredQuiz -> from.run {
                // Both ScoredQuiz and Quiz produce Slide.Quiz. ScoreAnswer takes the title before
                // the id, while CheckedAnswer below takes the id first, so the argument order
                // differs.
                Slide.Quiz(
                    question = question,
                    answers = answers.map { answer ->
                        Answer2.ScoreAnswer(
                            answer.title,
                            answer.id,
                            answer.score,
                            false
                        )
                    }
                )
            }
            is TextInputType.Footnotes -> from.run {
                Slide.Footnotes(
                    items = from.items.map {
                        Link(
                            title = it.title,
                            href = it.href
                        )
                    }
                )
            }
            is TextInputType.Header1 -> from.run {
                Slide.Header1(
                    text
                )
            }
            is TextInputType.Header2 -> from.run {
                Slide.Header2(
                    text
                )
            }
            is TextInputType.Image -> from.run {
                Slide.Image(
                    imageUrl
                )
            }
            is TextInputType.Quiz -> from.run {
                Slide.Quiz(
                    question = question,
                    answers = answers.map { answer ->
                        Answer2.CheckedAnswer(
                            answer.id,
                            answer.title,
                            false,
                            answer.answerText,
                            answer.isRightAnswer
                        )
                    }
                )
            }
            is TextInputType.BulletList -> from.run {
                Slide.SlideList(
                    items.map { item ->
                        ListItemModel(
                            text = item.text,
                            bulletType = item.type
                        )
                    }
                )
            }
            is TextInputType.Text -> from.run {
                Slide.Text(
                    text
                )
            }
            is TextInputType.ScoreSummary -> from.run {
                // A null bottomButtons stays null. Otherwise the private overload is chosen, so
                // the result is typed as Slide.BottomButtons.
                Slide.ScoreSummarySlide(
                    range = range,
                    content = mapAll(content),
                    bottomButtons = bottomButtons?.let { buttons -> map(buttons) }
                )
            }
            is TextInputType.BottomButtons -> from.run {
                Slide.BottomButtons(
                    items = items.map { button -> buttonItemMapper.map(button) }
                )
            }
            is TextInputType.OpenAnswerInput -> from.run {
                // The answer always starts empty.
                Slide.OpenQuizAnswer(
                    question = question,
                    inputType = inputType,
                    answer = ""
                )
            }
            is TextInputType.MultiSelectQuiz -> from.run {
                // Only each answer's title is kept.
                Slide.MultiSelectQuiz(
                    question = question,
                    answers = answers.map {
                        Slide.MultiSelectQuiz.Answer(title = it.title)
                    }
                )
            }
            is TextInputType.DiscreteSlider -> from.run {
                Slide.DiscreteSlider(minValue, maxValue, minValueText, maxValueText)
            }
            is TextInputType.WordGame -> from.run {
                // Each item is converted through LetterCardModelMapper, which counts its letters.
                val list: MutableList<WordGameWordModel> = items.map { item ->
                    wordModelMapper.map(item)
                }.toMutableList()
                val wordsQueue = LinkedList(list)
                // The first word is played right away; the rest stay queued.
                val firstWord = wordsQueue.poll() ?: WordGameWordModel("", emptyList(), emptyMap())
                // The game starts not yet started with an empty list. wordsQueue is the list after
                // poll, so with three items the first is shown and two remain queued. If there are
                // no items, the fallback word supplies empty values.
                Slide.WordGame(
                    GameStage.GAME_HAS_NOT_STARTED,
                    firstWord.question,
                    firstWord.availableLetterCards,
                    emptyList(),
                    firstWord.word,
                    null,
                    wordsQueue,
                )
            }
            // Unknown is a single object, so it is matched by equality rather than by type.
            TextInputType.Unknown -> Slide.Empty
        }
    }

    /**
     * Builds the same result as the BottomButtons branch above, but with the narrower return type
     * that ScoreSummary needs.
     */
    private fun map(buttons: TextInputType.BottomButtons): Slide.BottomButtons {
        return Slide.BottomButtons(items = buttons.items.map { button -> buttonItemMapper.map(button) })
    }
}
