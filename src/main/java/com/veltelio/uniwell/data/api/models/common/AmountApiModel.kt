package com.veltelio.uniwell.data.api.models.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AmountApiModel(
    @Json(name = "type") val type: AmountUnit,
    @Json(name = "value") val value: Float,
) {
    /**
     * apiValue holds the wire string for each unit. Unknown uses an empty apiValue.
     */
    enum class AmountUnit(val apiValue: String) {
        Unknown(""),
        Weight("MASS"),
        Volume("VOLUME"),
        Energy("ENERGY"),
        Duration("DURATION"),
        Length("LENGTH"),
        Quantity("PIECES"),
        IntegerQuantity("INTEGER_PIECES"),
        Cup("CUP"),
        Slices("SLICES"),
        Spoon("SPOON"),
        Bar("BAR"),
        TableSpoon("TABLE_SPOON");

        companion object
    }

    companion object {
        /**
         * EMPTY is typed nullable and set to null.
         */
        val EMPTY: AmountApiModel? = null

        /**
         * DEFAULT pairs the Unknown unit with zero, for example AmountApiModel(Unknown, 0f).
         */
        val DEFAULT = AmountApiModel(AmountUnit.Unknown, 0f)
    }
}
