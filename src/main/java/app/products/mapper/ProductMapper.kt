package app.products.mapper

import app.billing.model.Product
import com.veltelio.uniwell.feature.products.api.ProductApiModel

/**
 * Exhaustive when: a new API period fails to compile until it is mapped here.
 */
fun ProductApiModel.BillingPeriodApiModel.toBillingPeriod(): Product.BillingPeriod {
    return when (this) {
        ProductApiModel.BillingPeriodApiModel.Unknown -> Product.BillingPeriod.Unknown
        ProductApiModel.BillingPeriodApiModel.Day -> Product.BillingPeriod.Day
        ProductApiModel.BillingPeriodApiModel.Week -> Product.BillingPeriod.Week
        ProductApiModel.BillingPeriodApiModel.Month -> Product.BillingPeriod.Month
        ProductApiModel.BillingPeriodApiModel.Year -> Product.BillingPeriod.Year
        ProductApiModel.BillingPeriodApiModel.Lifetime -> Product.BillingPeriod.Lifetime
    }
}

fun ProductApiModel.toProduct(): Product {
    val apiModel = this
    val id = apiModel.id
    val name = apiModel.name
    // Each API module maps one to one; Mealplan becomes MealPlan.
    val modules = apiModel.modules.map { module ->
        when (module) {
            ProductApiModel.ModuleApiModel.Unknown -> Product.ProductModule.Unknown
            ProductApiModel.ModuleApiModel.Workout -> Product.ProductModule.Workout
            ProductApiModel.ModuleApiModel.Mealplan -> Product.ProductModule.MealPlan
            ProductApiModel.ModuleApiModel.UpsellPack -> Product.ProductModule.UpsellPack
        }
    }
    // A missing duration stays null rather than defaulting; amount is passed through unchanged.
    val duration = apiModel.duration?.let { Product.Duration(it.period.toBillingPeriod(), it.amount) }
    // Null when the API sends no billing period, unlike Unknown which is an explicit value.
    val period = apiModel.billingPeriod?.toBillingPeriod()
    val charge = when (apiModel.chargeType) {
        ProductApiModel.ChargeTypeApiModel.Unknown -> Product.ChargeType.Unknown
        ProductApiModel.ChargeTypeApiModel.OneTimePayment -> Product.ChargeType.OneTimePayment
        ProductApiModel.ChargeTypeApiModel.Subscription -> Product.ChargeType.Subscription
    }
    // Children map recursively, so nested products convert with the same rules; a null list
    // becomes empty.
    val children = apiModel.children?.map { it.toProduct() } ?: emptyList()
    return Product(
        id = id,
        name = name,
        modules = modules,
        duration = duration,
        billingPeriod = period,
        isPopular = apiModel.isPopular,
        productImage = apiModel.imageUrl,
        description = apiModel.description,
        chargeType = charge,
        children = children,
        code = apiModel.code,
        title = apiModel.titleId,
        subtitle = apiModel.subtitleId,
        isEnabled = apiModel.isEnabled
    )
}
