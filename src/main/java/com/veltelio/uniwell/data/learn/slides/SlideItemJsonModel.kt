/*
 * Models one slide item read from JSON as a closed set of variants. Each variant is tied to a
 * fixed type tag, and every variant except Unknown holds a single required payload under the
 * "data" key. Each variant's Moshi-generated adapter reads and writes only that "data" object. The
 * tag string is passed to the parent constructor but is kept nowhere.
 */
package com.veltelio.uniwell.data.learn.slides

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.learn.slides.buttons.BottomButtonJsonModel
import com.veltelio.uniwell.data.learn.slides.footnotes.SlideFootnotesJsonModel
import com.veltelio.uniwell.data.learn.slides.image.SlideImageJsonModel
import com.veltelio.uniwell.data.learn.slides.list.SlideListJsonModel
import com.veltelio.uniwell.data.learn.slides.quiz.DiscreteSliderModel
import com.veltelio.uniwell.data.learn.slides.quiz.MultiSelectQuizModel
import com.veltelio.uniwell.data.learn.slides.quiz.OpenAnswerQuizModel
import com.veltelio.uniwell.data.learn.slides.quiz.SlideQuizJsonModel
import com.veltelio.uniwell.data.learn.slides.quiz.SlideScoredQuizJsonModel
import com.veltelio.uniwell.data.learn.slides.summaryslide.ScoreSummarySlideJsonModel
import com.veltelio.uniwell.data.learn.slides.text.SlideTextJsonModel
import com.veltelio.uniwell.data.learn.slides.wordgame.SlideWordGameModel

/**
 * type is a plain constructor parameter, not a val, so no variant exposes its tag as a property;
 * code that needs the tag must go by the subclass.
 */
sealed class SlideItemJsonModel(@Json(name = "type") type: String) {

    /**
     * Unknown has no payload and takes the "UNKNOWN" tag; it is the only variant with no fields.
     */
    @JsonClass(generateAdapter = true)
    class Unknown : SlideItemJsonModel("UNKNOWN")

    @JsonClass(generateAdapter = true)
    class Text(
        @Json(name = "data") val data: SlideTextJsonModel,
    ) : SlideItemJsonModel("TEXT")

    @JsonClass(generateAdapter = true)
    class List(
        @Json(name = "data") val data: SlideListJsonModel,
    ) : SlideItemJsonModel("LIST")

    @JsonClass(generateAdapter = true)
    class Quiz(
        @Json(name = "data") val data: SlideQuizJsonModel,
    ) : SlideItemJsonModel("QUIZ")

    @JsonClass(generateAdapter = true)
    class ScoredQuiz(
        @Json(name = "data") val data: SlideScoredQuizJsonModel,
    ) : SlideItemJsonModel("SCORED_QUIZ")

    /**
     * Tag strings do not always follow the class name: Footnotes uses the singular "FOOTNOTE",
     * Image uses "SCALED_IMAGE" and DiscreteSlider uses "SLIDER", so match on these exact strings
     * when adding or mapping tags.
     */
    @JsonClass(generateAdapter = true)
    class Footnotes(
        @Json(name = "data") val data: SlideFootnotesJsonModel,
    ) : SlideItemJsonModel("FOOTNOTE")

    @JsonClass(generateAdapter = true)
    class Image(
        @Json(name = "data") val data: SlideImageJsonModel,
    ) : SlideItemJsonModel("SCALED_IMAGE")

    @JsonClass(generateAdapter = true)
    class ScoreSummarySlide(
        @Json(name = "data") val data: ScoreSummarySlideJsonModel,
    ) : SlideItemJsonModel("SCORE_SUMMARY_SLIDE")

    @JsonClass(generateAdapter = true)
    class BottomButton(
        @Json(name = "data") val data: BottomButtonJsonModel,
    ) : SlideItemJsonModel("BOTTOM_BUTTON")

    /**
     * DiscreteSlider, MultiSelectQuiz and OpenAnswerQuiz take payload types from the quiz package
     * whose names end in Model rather than JsonModel.
     */
    @JsonClass(generateAdapter = true)
    class DiscreteSlider(
        @Json(name = "data") val data: DiscreteSliderModel,
    ) : SlideItemJsonModel("SLIDER")

    @JsonClass(generateAdapter = true)
    class WordGame(
        @Json(name = "data") val data: SlideWordGameModel,
    ) : SlideItemJsonModel("WORD_GAME")

    @JsonClass(generateAdapter = true)
    class MultiSelectQuiz(
        @Json(name = "data") val data: MultiSelectQuizModel,
    ) : SlideItemJsonModel("MULTI_SELECT_QUIZ")

    @JsonClass(generateAdapter = true)
    class OpenAnswerQuiz(
        @Json(name = "data") val data: OpenAnswerQuizModel,
    ) : SlideItemJsonModel("OPEN_ANSWER_QUIZ")
}
