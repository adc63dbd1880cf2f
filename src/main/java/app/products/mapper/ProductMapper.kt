/*
 * Converts the API product model into the billing Product. Each enum is translated one to one by
 * an exhaustive when, so adding a constant on the API side stops compilation until it is mapped.
 * Upsells are converted recursively into children.
 */
package app.products.mapper

import app.billing.model.Product
import com.veltelio.uniwell.feature.products.api.ProductApiModel

/**
 * Every unit maps to the billing period of the same name, and Unknown is kept as Unknown rather
 * than rejected.
 */
fun ProductApiModel.SplitDurationUnit.toBillingPeriod(): Product.BillingPeriod {
    return when (this) {
        ProductApiModel.SplitDurationUnit.Unknown -> Product.BillingPeriod.Unknown
        ProductApiModel.SplitDurationUnit.Day -> Product.BillingPeriod.Day
        ProductApiModel.SplitDurationUnit.Week -> Product.BillingPeriod.Week
        ProductApiModel.SplitDurationUnit.Month -> Product.BillingPeriod.Month
        ProductApiModel.SplitDurationUnit.Year -> Product.BillingPeriod.Year
        ProductApiModel.SplitDurationUnit.Lifetime -> Product.BillingPeriod.Lifetime
    }
}

fun ProductApiModel.toProduct(): Product {
    val apiModel = this
    val id = apiModel.productId
    val name = apiModel.name
    val modules = apiModel.modules.map { module ->
        when (module) {
            ProductApiModel.Module.Unknown -> Product.ProductModule.Unknown
            ProductApiModel.Module.Workout -> Product.ProductModule.Workout
            // This is the only module whose name differs in spelling between the two sides.
            ProductApiModel.Module.Mealplan -> Product.ProductModule.MealPlan
            ProductApiModel.Module.UpsellPack -> Product.ProductModule.UpsellPack
        }
    }
    // Duration stays null when the API gives none. Otherwise its unit goes through the same period
    // mapping and its amount is copied as is.
    val duration = apiModel.duration?.let { Product.Duration(it.unit.toBillingPeriod(), it.amount) }
    val period = apiModel.splitDurationUnit?.toBillingPeriod()
    val charge = when (apiModel.chargeType) {
        ProductApiModel.ChargeType.Unknown -> Product.ChargeType.Unknown
        ProductApiModel.ChargeType.OneTimePayment -> Product.ChargeType.OneTimePayment
        ProductApiModel.ChargeType.Subscription -> Product.ChargeType.Subscription
    }
    // Null upsells become an empty list. Each upsell is mapped with this same function, so its own
    // upsells become nested children.
    val children = apiModel.upsells?.map { it.toProduct() } ?: emptyList()
    // Several fields move to differently named ones: isDefault to isPopular, caption to
    // productImage, discount to description, ltvPrice to code, price to title, productType to
    // subtitle and isConsumable to isEnabled.
    return Product(
        id = id,
        name = name,
        modules = modules,
        duration = duration,
        billingPeriod = period,
        isPopular = apiModel.isDefault,
        productImage = apiModel.caption,
        description = apiModel.discount,
        chargeType = charge,
        children = children,
        code = apiModel.ltvPrice,
        title = apiModel.price,
        subtitle = apiModel.productType,
        isEnabled = apiModel.isConsumable
    )
}
