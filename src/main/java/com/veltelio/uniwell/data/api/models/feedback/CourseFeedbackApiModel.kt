/*
 * Holds one course feedback response: a numeric rating plus three yes/no answers, each with an
 * optional free-text comment. Every property is nullable and defaults to null, so any subset of
 * keys can be read.
 */
package com.veltelio.uniwell.data.api.models.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CourseFeedbackApiModel(
    @Json(name = "rating") val rating: Int? = null,
    @Json(name = "easyShop") val easyShop: Boolean? = null,
    @Json(name = "easyShopComment") val easyShopComment: String? = null,
    @Json(name = "mistakeInReceipt") val mistakeInReceipt: Boolean? = null,
    @Json(name = "mistakeInReceiptComment") val mistakeInReceiptComment: String? = null,
    @Json(name = "likeTaste") val likeTaste: Boolean? = null,
    @Json(name = "likeTasteComment") val likeTasteComment: String? = null
)
