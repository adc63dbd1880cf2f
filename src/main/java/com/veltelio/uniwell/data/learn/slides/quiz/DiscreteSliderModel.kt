/*
 * Holds a discrete slider's required integer bounds and their end labels; the labels are read from
 * the "minText" and "maxText" JSON keys.
 */
package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiscreteSliderModel(
    @Json(name = "min") val min: Int,
    @Json(name = "max") val max: Int,
    @Json(name = "minText") val minTitle: String,
    @Json(name = "maxText") val maxTitle: String,
)
