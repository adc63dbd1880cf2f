package com.veltelio.uniwell.data.learn.slides.buttons

import com.veltelio.uniwell.data.api.models.learn.LearnContentItemApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BottomButtonJsonModel(
    @Json(name = "action") val action: BottomButtonAction,
    @Json(name = "buttonType") val type: ButtonType,
    @Json(name = "text") val text: List<LearnContentItemApiModel>,
) {

    /**
     * Unknown comes first with no JSON name; NEXT_SLIDE is the only wire value mapped to an
     * action.
     */
    enum class BottomButtonAction {
        Unknown,
        @Json(name = "NEXT_SLIDE") NextSlide
    }

    enum class ButtonType {

        Unknown,
        @Json(name = "PRIMARY") Primary,
        @Json(name = "SECONDARY") Secondary;
    }
}
