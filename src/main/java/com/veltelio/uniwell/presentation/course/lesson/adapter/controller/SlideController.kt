/*
 * Turns one lesson slide into the list of Epoxy view models shown for it. A normal slide gets a
 * top spacer, one or more models per content element, and a bottom spacer chosen by its alignment.
 * A final slide gets only a congratulation model. The host sets the callback properties and
 * supplies data through setData, which makes Epoxy call buildModels. Model ids are built from the
 * slide id, a type tag and the element's position, so Epoxy can diff one build against the next.
 */
package com.veltelio.uniwell.presentation.course.lesson.adapter.controller

import app.lesson.Slide
import app.learn2.SlideLayout.SlidePosition
import app.model.quiz.Answer2 as Answer
import app.model.quiz.Slide as QuizSlide
import app.quiz.epoxy.CongratulationSlideModel
import app.quiz.epoxy.DiscreteSliderEpoxyModel
import app.quiz.epoxy.MultiSelectQuizEpoxyModel
import app.quiz.epoxy.OpenAnswerEpoxyModel
import app.quiz.epoxy.SlideHeader1TextEpoxyModel
import app.quiz.epoxy.SlideHeaderEpoxyModel
import app.quiz.epoxy.SlideImageEpoxyModel
import app.quiz.epoxy.SlideListItemEpoxyModel
import app.quiz.epoxy.SlideQuizEpoxyModel
import app.quiz.epoxy.SlideTextEpoxyModel
import app.quiz.epoxy.WordGameCompleteModel_
import app.quiz.epoxy.WordGameGuessedModel
import app.quiz.epoxy.WordGameMistakeModel
import app.quiz.epoxy.WordGameNotStartedModel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import logging.Logger
import epoxy.models.SpaceItemDividerEpoxyModel
import app.lesson.game.GameStage
import quiz2.TextInputType

/**
 * Each build recreates every model from the current Slide, and Epoxy matches old and new models by
 * their id strings.
 */
class SlideController : TypedEpoxyController<Slide>() {

    /**
     * Quiz answers and open-answer text reach the host through wrapping lambdas that read these
     * properties when the event fires, so reassigning them takes effect without a rebuild.
     */
    var onAnswerClicked: ((Answer) -> Unit)? = null
    var onOpenAnswerTextChanged: ((String) -> Unit)? = null
    /**
     * The rating and lesson callbacks are handed to the congratulation model by value during a
     * build, so they must be set before the build that should use them.
     */
    var onRatingSelected: ((Int) -> Unit)? = null
    var onLessonClicked: ((String) -> Unit)? = null

    override fun buildModels(data: Slide) {
        when (data) {
            is Slide.Normal -> {
                // The fixed ids "top_padding" and "bottom_padding" stay unique because each build
                // renders exactly one slide.
                SpaceItemDividerEpoxyModel().id("top_padding").heightRes(R.dimen.top_margin).addTo(this)

                renderContent(id = data.id, content = data.content)

                // Only Middle and Bottom alignments add bottom space, each with its own dimension;
                // any other alignment ends the list at the last content model.
                when (data.alignment) {
                    SlidePosition.Middle -> {
                        SpaceItemDividerEpoxyModel().id("bottom_padding").heightRes(R.dimen.top_margin)
                            .addTo(this)
                    }
                    SlidePosition.Bottom -> {
                        SpaceItemDividerEpoxyModel().id("bottom_padding").heightRes(R.dimen.slide_htm_padding)
                            .addTo(this)
                    }
                    else -> Unit
                }
            }
            is Slide.Final -> {
                // A final slide renders none of its content elements, only the next lesson and the
                // current star rating.
                CongratulationSlideModel()
                    .id(data.id)
                    .lesson(data.nextLesson)
                    .selectedStars(data.rating)
                    .onRatingChanged(onRatingSelected)
                    .onLessonClick(onLessonClicked)
                    .addTo(this)
            }
        }
    }

    /**
     * Ids combine the slide id, a type tag and the element's index in content, so repeated types
     * stay distinct: a Text at index 2 of slide "s1" gets "s1_text_2".
     */
    private fun renderContent(id: String, content: List<QuizSlide>) {
        content.forEachIndexed { index, quizSlide ->
            when (quizSlide) {
                is QuizSlide.Header1 -> {
                    SlideHeader1TextEpoxyModel()
                        .id("${id}_header1_$index")
                        .title(quizSlide.text)
                        .addTo(this)
                }
                is QuizSlide.Header2 -> {
                    SlideHeaderEpoxyModel()
                        .id("${id}_header2_$index")
                        .title(quizSlide.text)
                        .addTo(this)
                }

                is QuizSlide.Text -> {
                    SlideTextEpoxyModel()
                        .id("${id}_text_$index")
                        .text(quizSlide.text)
                        .addTo(this)
                }
                is QuizSlide.Image -> {
                    // The spacer goes between an image and whatever precedes it, so an image at
                    // index 0 sits directly under the top padding.
                    if (index != 0) {
                        SpaceItemDividerEpoxyModel().id("${id}_${index}_list_spacing").heightRes(R.dimen.margin_24dp)
                            .addTo(this)
                    }
                    SlideImageEpoxyModel()
                        .id("${id}_image_$index")
                        .imageUrl(quizSlide.imageUrl)
                        .addTo(this)
                }
                is QuizSlide.Quiz -> {
                    SlideQuizEpoxyModel()
                        .id("${id}_quiz_$index")
                        .questionText(quizSlide.question)
                        .answers(quizSlide.answers)
                        .answerListener { answer -> onAnswerClicked?.invoke(answer) }
                        .addTo(this)
                }
                is QuizSlide.OpenQuizAnswer -> {
                    OpenAnswerEpoxyModel()
                        .id("${id}_open_answer_$index")
                        .question(quizSlide.question)
                        .multiline(quizSlide.inputType == TextInputType.OpenAnswerInput.InputLineMode.MultipleLines)
                        .answer(quizSlide.answer)
                        .onAnswerChanged { text -> onOpenAnswerTextChanged?.invoke(text) }
                        .addTo(this)
                }
                is QuizSlide.DiscreteSlider -> {
                    DiscreteSliderEpoxyModel()
                        .id("${id}_discrete_slider_$index")
                        .min(quizSlide.min)
                        .max(quizSlide.max)
                        .minTitle(quizSlide.minTitle)
                        .maxTitle(quizSlide.maxTitle)
                        .addTo(this)
                }
                is QuizSlide.MultiSelectQuiz -> {
                    MultiSelectQuizEpoxyModel()
                        .id("${id}_multiline_quiz_$index")
                        .question(quizSlide.question)
                        .answers(quizSlide.answers)
                        .addTo(this)
                }
                is QuizSlide.WordGame -> {
                    val clues = quizSlide.currentQuestion
                    val guessedLetters = quizSlide.guessedLetters
                    val extraLetter = quizSlide.extraLetter
                    val currentWord = quizSlide.currentWord
                    val availableLetters = quizSlide.availableLetters
                    // Exactly one model is added per word-game element, chosen by stage: before
                    // the game starts only the clues and available letters show, both guess
                    // outcomes also show the guessed letters and the extra letter as the current
                    // one, and completion shows the clue with the full word.
                    when (quizSlide.gameStage) {
                        GameStage.GAME_HAS_NOT_STARTED -> {
                            WordGameNotStartedModel()
                                .id("${id}_wordGameNotStarted_$index")
                                .clues(clues)
                                .availableLetters(availableLetters)
                                .addTo(this)
                        }
                        GameStage.LETTER_WAS_GUESSED -> {
                            WordGameGuessedModel()
                                .id("${id}_wordGameGuessed_$index")
                                .clues(clues)
                                .availableLetters(availableLetters)
                                .guessedLetters(guessedLetters)
                                .currentLetter(extraLetter)
                                .addTo(this)
                        }
                        GameStage.MISTAKE_WAS_MADE -> {
                            WordGameMistakeModel()
                                .id("${id}_wordGameMistake_$index")
                                .clues(clues)
                                .availableLetters(availableLetters)
                                .guessedLetters(guessedLetters)
                                .currentLetter(extraLetter)
                                .addTo(this)
                        }
                        GameStage.WORD_IS_COMPLETELY_COLLECTED -> {
                            WordGameCompleteModel_()
                                .id("${id}_wordGameGuessed_$index")
                                .question(clues)
                                .rightWord(currentWord)
                                .addTo(this)
                        }
                    }
                }
                is QuizSlide.SlideList -> {
                    // This spacer shares the "_list_spacing" id pattern with the image spacer, and
                    // the differing index keeps the two apart.
                    if (index != 0) {
                        SpaceItemDividerEpoxyModel().id("${id}_${index}_list_spacing").heightRes(R.dimen.margin_24dp)
                            .addTo(this)
                    }
                    // Items get 16dp spacers between them but none before the first. Three items
                    // at index 3 of slide "s1" produce "s1_3_0", "s1_3_1_spacing", "s1_3_1",
                    // "s1_3_2_spacing", "s1_3_2".
                    quizSlide.items.forEachIndexed { listItemIndex, listItem ->
                        if (listItemIndex != 0) {
                            SpaceItemDividerEpoxyModel().id("${id}_${index}_${listItemIndex}_spacing").heightRes(R.dimen.margin_16dp)
                                .addTo(this)
                        }
                        SlideListItemEpoxyModel()
                            .id("${id}_${index}_${listItemIndex}")
                            .text(listItem.text)
                            .iconType(listItem.bulletType)
                            .addTo(this)
                    }
                }
                // These content types are not rendered by this controller
                is QuizSlide.BottomButtons,
                QuizSlide.Empty,
                is QuizSlide.Footnotes,
                is QuizSlide.ScoreSummarySlide,
                -> {
                    // Skipped elements still use up their index, so an Image after an Empty at
                    // index 0 has index 1 and gets a spacer even though nothing from content is
                    // drawn above it.
                    Logger.d("Unsupported type: ${quizSlide::class.java.name}")
                }
            }
        }
    }

}
