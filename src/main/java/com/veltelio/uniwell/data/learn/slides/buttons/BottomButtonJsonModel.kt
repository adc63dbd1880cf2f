/*
 * Describes a bottom button read from JSON: its action, its style, its text as a list of learn
 * content items, and optional metadata and lesson/slide target data. The optional fields default
 * to null when the keys are absent.
 */
package com.veltelio.uniwell.data.learn.slides.buttons

import com.veltelio.uniwell.data.api.models.learn.LearnContentItemApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BottomButtonJsonModel(
    @Json(name = "action") val action: ButtonAction,
    @Json(name = "buttonType") val type: ButtonStyle,
    @Json(name = "text") val text: List<LearnContentItemApiModel>,
    @Json(name = "metadata") val metadata: MetadataJsonModel? = null,
    @Json(name = "data") val data: DataApiModel? = null,
) {

    /**
     * When the "data" object is present, both lessonId and slideId are required Strings.
     */
    @JsonClass(generateAdapter = true)
    data class DataApiModel(
        @Json(name = "lessonId") val lessonId: String,
        @Json(name = "slideId") val slideId: String,
    )

    /**
     * Unknown comes first with no JSON name.
     */
    enum class ButtonAction {
        Unknown,
        @Json(name = "NEXT_SLIDE") NextSlide,
        @Json(name = "SAVE_QUIZ_ANSWER") SaveQuizAnswer,
        @Json(name = "CHALLENGE_CHECK_IN") ChallengeCheckIn,
        @Json(name = "PLAY_AGAIN") PlayAgain,
        @Json(name = "NEW_WORD") NewWord,
        @Json(name = "NAVIGATION") Navigation
    }

    enum class ButtonStyle {

        /**
         * Unknown matches only the literal string "Unknown"; the other styles are read from the
         * upper-case names PRIMARY and SECONDARY.
         */
        Unknown,
        @Json(name = "PRIMARY") Primary,
        @Json(name = "SECONDARY") Secondary;
    }
}
