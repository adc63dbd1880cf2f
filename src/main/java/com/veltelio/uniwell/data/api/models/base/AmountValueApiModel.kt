/*
 * Models an amount value as one of three shapes: no value, one amount, or a min and max range of
 * amounts.
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.common.AmountApiModel

/**
 * type is only a constructor parameter, not a property, so none of the variant adapters shown
 * reads or writes it.
 */
sealed class AmountValueApiModel(@Json(name = "type") type: String) {

    object Empty : AmountValueApiModel(type = "")

    @JsonClass(generateAdapter = true)
    class SingleValue(
        @Json(name = "value")
        val value: AmountApiModel
    ) : AmountValueApiModel(type = "SINGLE_VALUE")

    @JsonClass(generateAdapter = true)
    class RangeValue(
        @Json(name = "value")
        val value: Range
    ) : AmountValueApiModel(type = "RANGE")

    @JsonClass(generateAdapter = true)
    class Range(
        @Json(name = "min") val min: AmountApiModel,
        @Json(name = "max") val max: AmountApiModel
    )
}
