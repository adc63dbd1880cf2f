/*
 * Request body with a quiz type, a nullable deep link and a nested push-notification block.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterTempUserRequest(

    @Json(name = "quizType")
    val quizType: String,

    @Json(name = "pushNotification")
    val pushNotification: PushNotification,

    @Json(name = "deepLink")
    val deepLink: String?

) {
    /**
     * Push permission defaults to true when left out, while the token must always be supplied.
     */
    @JsonClass(generateAdapter = true)
    data class PushNotification(

        @Json(name = "isAllow")
        val isAllow: Boolean = true,

        @Json(name = "token")
        val token: String

    )
}
