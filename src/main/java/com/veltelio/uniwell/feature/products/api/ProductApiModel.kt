/*
 * Describes a purchasable product with an optional duration and nested upsell products of this
 * same type. When absent, modules falls back to an empty list and isDefault and isConsumable fall
 * back to false.
 */
package com.veltelio.uniwell.feature.products.api

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * A product as the backend sends it; only id, name, chargeType, price and productType are required.
 */
@JsonClass(generateAdapter = true)
data class ProductApiModel(
    val productId: String,
    val name: String,
    val modules: List<Module> = emptyList(),
    val duration: DurationApiModel?,
    val splitDurationUnit: SplitDurationUnit?,
    val isDefault: Boolean = false,
    val caption: String?,
    val discount: String?,
    val chargeType: ChargeType,
    val upsells: List<ProductApiModel>?,
    val ltvPrice: String?,
    val price: String,
    val productType: String,
    val isConsumable: Boolean = false,
) {
    enum class Module {
        Unknown,
        @Json(name = "WORKOUT") Workout,
        @Json(name = "MEAL_PLAN") Mealplan,
        @Json(name = "UPSELL_PACK") UpsellPack,
    }

    enum class SplitDurationUnit {
        Unknown,
        @Json(name = "DAY") Day,
        @Json(name = "WEEK") Week,
        @Json(name = "MONTH") Month,
        @Json(name = "YEAR") Year,
        @Json(name = "LIFETIME") Lifetime,
    }

    /**
     * Required in the product itself, so a missing chargeType fails parsing.
     */
    enum class ChargeType {
        Unknown,
        @Json(name = "ONE_TIME_PAYMENT") OneTimePayment,
        @Json(name = "SUBSCRIPTION") Subscription,
    }

    /**
     * Reuses SplitDurationUnit for its unit. Both fields are required, and amount is a Float, so
     * it may be fractional.
     */
    @JsonClass(generateAdapter = true)

    data class DurationApiModel(val unit: SplitDurationUnit, val amount: Float)
}
