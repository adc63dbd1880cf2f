/*
 * Turns a slide entity into a normal slide layout. map sorts the slide's content items into
 * footnotes, bottom buttons and body items, then mapItems converts each body item into
 * TextInputType values. mapItems calls itself for score summary slides, so their nested content is
 * mapped by the same rules. Word games, button metadata and button data are handed to the injected
 * mappers. Bottom buttons are gathered into one BottomButtons group, with titles built from their
 * string block content.
 */
package app.learn.mapper2

import app.learn2.SlideLayout
import app.mapper2.map
import app.mapper2.toButtonAction
import app.mapper2.toButtonStyle
import app.model.entity.SlideEntity
import com.veltelio.uniwell.data.extensions.asListOfType
import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel
import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel
import com.veltelio.uniwell.data.learn.slides.buttons.BottomButtonJsonModel
import mapping.Mapper
import quiz2.BottomButton
import quiz2.Bullets
import quiz2.Link
import quiz2.QuizAnswer
import quiz2.TextInputType

class SlideMapper(
    private val wordGameMapper: WordGameMapper,
    private val metadataMapper: MetadataMapper,
    private val dataMapper: BottomButtonMapper
) : Mapper<SlideEntity, SlideLayout>() {

    override fun map(from: SlideEntity): SlideLayout {
        // A null content list is treated as empty, which gives a layout with no content, no
        // footnotes and an empty bottom-button group.
        val items = from.content ?: emptyList()

        val default = mutableListOf<SlideItemJsonModel>()
        // If the content holds several Footnotes items, each one overwrites the previous, so only
        // the last is kept.
        var footnotes: SlideItemJsonModel.Footnotes? = null
        // Buttons keep the order in which they appear in the content.
        val bottomButtons = mutableListOf<SlideItemJsonModel.BottomButton>()

        for (it in items) {
            when (it) {
                is SlideItemJsonModel.Footnotes -> footnotes = it
                is SlideItemJsonModel.BottomButton -> bottomButtons.add(it)
                else -> default.add(it)
            }
        }

        return SlideLayout.Normal(
            id = from.id,
            bgImageUrl = from.bgImageUrl,
            content = mapItems(default),
            footnotes = footnotes?.toTextField(),
            alignment = from.verticalAlignment.map(),
            bottomButtons = bottomButtons.toBottomButtons()
        )
    }

    /**
     * Output follows input order, but one Text item can expand into several entries, and Footnotes
     * and BottomButton items add nothing.
     */
    fun mapItems(items: List<SlideItemJsonModel>): List<TextInputType> {
        if (items.isEmpty()) return emptyList()
        val bodyItems = mutableListOf<TextInputType>()
        for (item in items) {
            when (item) {
                is SlideItemJsonModel.Text -> {
                    // Each article block in a Text item becomes its own entry. For example, a
                    // Header1 block with content ["A","B"] followed by a Paragraph ["C"] yields
                    // Header1("A\nB") and then Text("C").
                    val texts = item.data.items.map {
                        // Blocks whose content is not made of strings only become Unknown
                        when (val text = it.content.asListOfType<String>()) {
                            null -> TextInputType.Unknown
                            else -> {
                                val text = text.joinToString("\n")
                                // Block types other than Header1, Header2 and Paragraph become
                                // Unknown, even when their content is all strings.
                                when (it.type) {
                                    ArticleBlockJsonModel.ArticleBlockType.Header1 -> TextInputType.Header1(text = text)
                                    ArticleBlockJsonModel.ArticleBlockType.Header2 -> TextInputType.Header2(text = text)
                                    ArticleBlockJsonModel.ArticleBlockType.Paragraph -> TextInputType.Text(
                                        text = text
                                    )
                                    else -> TextInputType.Unknown
                                }
                            }
                        }
                    }
                    bodyItems.addAll(texts)
                }
                is SlideItemJsonModel.List -> {
                    bodyItems.add(
                        TextInputType.BulletList(
                            items = item.data.items.map {
                                Bullets(
                                    text = it.title,
                                    type = it.bulletType.map()
                                )
                            },
                        )
                    )
                }
                is SlideItemJsonModel.Image -> {
                    bodyItems.add(
                        TextInputType.Image(
                            imageUrl = item.data.media?.get("image")
                        )
                    )
                }

                is SlideItemJsonModel.Quiz -> {
                    val quiz = item.data
                    bodyItems.add(
                        TextInputType.Quiz(
                            question = quiz.question,
                            answers = quiz.items.mapIndexed { index, answer ->
                                QuizAnswer(
                                    id = index,
                                    title = answer.title,
                                    answerText = answer.answerText,
                                    score = 0,
                                    isRightAnswer = answer.rightAnswer
                                )
                            }
                        )
                    )
                }
                is SlideItemJsonModel.ScoredQuiz -> {
                    val quiz = item.data
                    bodyItems.add(
                        TextInputType.ScoredQuiz(
                            question = quiz.question,
                            answers = quiz.items.mapIndexed { index, answer ->
                                QuizAnswer(
                                    id = index,
                                    title = answer.title,
                                    answerText = answer.answerText ?: "",
                                    score = answer.score,
                                    isRightAnswer = answer.rightAnswer
                                )
                            }
                        )
                    )
                }
                is SlideItemJsonModel.ScoreSummarySlide -> {
                    val summary = item.data
                    // The range is inclusive: min 3 and max 7 covers 3 through 7. If min is
                    // greater than max, the range is empty.
                    val score = summary.scoreRange.min..summary.scoreRange.max
                    // Nested Footnotes and BottomButton items are skipped by this recursive call,
                    // and the buttons are picked out separately below.
                    val content = mapItems(summary.content)
                    // A summary without buttons gets null rather than an empty group.
                    val buttons =
                        summary.content.filterIsInstance<SlideItemJsonModel.BottomButton>()
                            .ifEmpty { null }
                            ?.toBottomButtons()
                    bodyItems.add(
                        TextInputType.ScoreSummary(
                            range = score,
                            content = content,
                            bottomButtons = buttons
                        )
                    )
                }
                is SlideItemJsonModel.OpenAnswerQuiz -> {
                    val quiz = item.data
                    val lineMode = quiz.inputType.map()
                    bodyItems.add(TextInputType.OpenAnswerInput(quiz.question, lineMode))
                }
                is SlideItemJsonModel.MultiSelectQuiz -> {
                    val quiz = item.data
                    bodyItems.add(TextInputType.MultiSelectQuiz(
                        question = quiz.question,
                        answers = quiz.answers.map { answer ->
                            TextInputType.MultiSelectQuiz.Answer(title = answer.title)
                        }
                    ))
                }
                is SlideItemJsonModel.DiscreteSlider -> {
                    val slide = item.data
                    bodyItems.add(TextInputType.DiscreteSlider(slide.min, slide.max, slide.minTitle, slide.maxTitle))
                }
                is SlideItemJsonModel.WordGame -> {
                    // Each word goes through WordGameMapper, which also cuts the right word to at
                    // most 20 characters.
                    bodyItems.add(TextInputType.WordGame(item.data.words.map { wordGame -> wordGameMapper.mapWordGame(wordGame) }))
                }

                is SlideItemJsonModel.Footnotes -> {}
                is SlideItemJsonModel.BottomButton -> {}
                // Unknown items produce no output
                is SlideItemJsonModel.Unknown -> TextInputType.Unknown
            }
        }
        return bodyItems
    }

    /**
     * Missing link attributes give an empty href and title, so every footnote item still yields
     * one Link.
     */
    private fun SlideItemJsonModel.Footnotes.toTextField(): TextInputType.Footnotes {
        return TextInputType.Footnotes(
            items = data.items.map {
                Link(
                    href = it.attributes?.href ?: "",
                    title = it.attributes?.title ?: "",
                )
            },
        )
    }

    private fun BottomButtonJsonModel.toBottomButton() =
        BottomButton(
            action = action.toButtonAction(),
            style = type.toButtonStyle(),
            title = text.mapNotNull { it.content.asListOfType<String>()?.joinToString("\n") }.joinToString("\n"),
            metadata = metadata?.let { metadataMapper.map(it) },
            data = data?.let { dataMapper.map(it) }
        )

    /**
     * Wraps the buttons in one group, keeping their order.
     */
    private fun List<SlideItemJsonModel.BottomButton>.toBottomButtons(): TextInputType.BottomButtons =
        TextInputType.BottomButtons(map { it.data.toBottomButton() })
}
