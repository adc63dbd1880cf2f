/*
 * Describes a typed numeric amount that pairs a unit kind with a float value, parsed by a
 * generated Moshi adapter.
 */
package com.veltelio.uniwell.data.api.models.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AmountApiModel(
    @Json(name = "type") val type: AmountUnit,
    @Json(name = "value") val value: Float,
) {
    enum class AmountUnit(val apiValue: String) {
        Unknown(""),
        @Json(name = "MASS") Weight("MASS"),
        @Json(name = "VOLUME") Volume("VOLUME"),
        @Json(name = "ENERGY") Energy("ENERGY"),
        @Json(name = "DURATION") Duration("DURATION"),
        @Json(name = "LENGTH") Length("LENGTH"),
        @Json(name = "PIECES") Quantity("PIECES"),
        @Json(name = "INTEGER_PIECES") IntegerQuantity("INTEGER_PIECES"),
        @Json(name = "CUP") Cup("CUP"),
        @Json(name = "SLICES") Slices("SLICES"),
        @Json(name = "SPOON") Spoon("SPOON"),
        @Json(name = "BAR") Bar("BAR"),
        @Json(name = "TABLE_SPOON") TableSpoon("TABLE_SPOON"),
        @Json(name = "PORTION") Portion("PORTION");

        companion object
    }

    companion object {
        /**
         * EMPTY is a typed null, whereas DEFAULT below is a real instance with unit Unknown and
         * value 0.
         */
        val EMPTY: AmountApiModel? = null

        val DEFAULT = AmountApiModel(AmountUnit.Unknown, 0f)
    }
}
