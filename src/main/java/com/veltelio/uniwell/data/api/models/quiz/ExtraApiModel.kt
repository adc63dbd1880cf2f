/*
 * Moshi model with a required list of restrictions, each holding an id, and an optional
 * ready-to-eat flag.
 */
package com.veltelio.uniwell.data.api.models.quiz

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExtraApiModel(
    val restrictions: List<Restriction>,
    val isReadyToEat: Boolean?
) {
    @JsonClass(generateAdapter = true)
    class Restriction(val id: String)
}
