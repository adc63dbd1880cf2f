/*
 * Carries a product id and receipt. source falls back to ANDROID when the caller or the parsed
 * JSON omits it.
 */
package com.veltelio.uniwell.data.api.models.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentInfoApiModel(
    @Json(name = "productId")
    val productId: String,
    @Json(name = "receipt")
    val receipt: String,
    @Json(name = "source")
    val source: String = "ANDROID",
)
