/*
 * Declares the two button variants a monetization screen can show. Each has text, an action type
 * and an optional list of follow-up buttons of this same sealed type, so buttons can nest to any
 * depth.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel

/**
 * A button of a monetization screen; the "type" field picks the variant (PRIMARY, SECONDARY).
 */
sealed class ButtonApiModel {
    abstract val text: String
    abstract val actionType: ActionType
    abstract val afterActionButtons: List<ButtonApiModel>?
    abstract val analytics: MonetizationAnalyticsApiModel?

    @JsonClass(generateAdapter = true)

    data class ButtonPrimaryApiModel(
        override val text: String,
        override val actionType: ActionType,
        override val afterActionButtons: List<ButtonApiModel>? = null,
        override val analytics: MonetizationAnalyticsApiModel? = null,
    ) : ButtonApiModel()

    /**
     * Has the same four fields as the primary variant, so code that must tell the two apart has to
     * check the class.
     */
    @JsonClass(generateAdapter = true)

    data class ButtonSecondaryApiModel(
        override val text: String,
        override val actionType: ActionType,
        override val afterActionButtons: List<ButtonApiModel>? = null,
        override val analytics: MonetizationAnalyticsApiModel? = null,
    ) : ButtonApiModel()

    enum class ActionType {
        @Json(name = "NEXT") Next,
        @Json(name = "SHOW_ADDITIONAL") ShowAdditional,
    }
}
