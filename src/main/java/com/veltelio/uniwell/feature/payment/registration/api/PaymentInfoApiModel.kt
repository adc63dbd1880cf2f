/*
 * Carries a purchase's product, token and order IDs, plus optional utm parameters that default to
 * null when absent.
 */
package com.veltelio.uniwell.feature.payment.registration.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentInfoApiModel(
    @Json(name = "productId") val productId: String,
    @Json(name = "purchaseToken") val purchaseToken: String,
    @Json(name = "orderId") val orderId: String,
    @Json(name = "utm") val utmParams: UtmParamsApiModel? = null
)
