/*
 * Maps product-access records across three layers. A list of API models becomes local
 * ProductAccess values, and each local value becomes a domain Entitlement. Both steps copy
 * expiresAt and entityId unchanged and translate type and source value by value. A null source
 * stays null in both steps. An empty API list does not become an empty result but a single
 * ProductAccess.Unknown marker, which toEntitlement then turns into null.
 */
package app.productaccess.mapper

import availability.Entitlement
import availability.Entitlement.AccessType as EntitlementType
import availability.Entitlement.Source as EntitlementSource
import productaccess.local.ProductAccess
import productaccess.local.ProductAccess.ProductAccessSource
import productaccess.local.ProductAccess.ProductAccessType
import com.veltelio.uniwell.feature.productAccess.data.model.ProductAccessApiModel
import com.veltelio.uniwell.feature.productAccess.data.model.ProductAccessApiModel.Type

/**
 * Returns null only for the ProductAccess.Unknown marker; every other record yields an
 * Entitlement. The when blocks are expressions without else, so each must cover every type and
 * source value, and adding a value elsewhere stops compilation until a branch is added here.
 */
fun ProductAccess.toEntitlement(): Entitlement? {
    return when (this) {
        ProductAccess.Unknown -> null
        else -> Entitlement(
            accessType = when (type) {
                ProductAccessType.MealPlan -> EntitlementType.MealPlan
                ProductAccessType.Workout -> EntitlementType.Workout
                ProductAccessType.WorkoutChallenge -> EntitlementType.WorkoutChallenge
                ProductAccessType.Guide -> EntitlementType.Guide
                ProductAccessType.Coach -> EntitlementType.Coach
                ProductAccessType.UpsellPack -> EntitlementType.UpsellPack
                ProductAccessType.FreeApp -> EntitlementType.FreeApp
                ProductAccessType.Consultations -> EntitlementType.Consultations
                ProductAccessType.Unknown -> EntitlementType.Unknown
            },
            expiresAt = expiresAt,
            entityId = entityId,
            source = when (source) {
                ProductAccessSource.Admin -> EntitlementSource.Admin
                ProductAccessSource.Free -> EntitlementSource.Free
                ProductAccessSource.Promo -> EntitlementSource.Promo
                ProductAccessSource.Unknown -> EntitlementSource.Unknown
                // A missing source stays missing rather than becoming Unknown.
                null -> null
            }
        )
    }
}

internal fun List<ProductAccessApiModel>.toProductAccesses(): List<ProductAccess> {
    // For example, an empty API response yields [ProductAccess.Unknown], so the result always has
    // at least one element; a non-empty list maps one to one and keeps its order.
    return if(isEmpty()) listOf(ProductAccess.Unknown)
    else map {
        ProductAccess(
            type = when (it.type) {
                Type.MealPlan -> ProductAccessType.MealPlan
                Type.Workout -> ProductAccessType.Workout
                Type.WorkoutChallenge -> ProductAccessType.WorkoutChallenge
                Type.Guide -> ProductAccessType.Guide
                Type.Coach -> ProductAccessType.Coach
                Type.UpsellPack -> ProductAccessType.UpsellPack
                Type.FreeApp -> ProductAccessType.FreeApp
                Type.Consultations -> ProductAccessType.Consultations
                Type.Unknown -> ProductAccessType.Unknown
            },
            expiresAt = it.expiresAt,
            entityId = it.entityId,
            source = when(it.source) {
                ProductAccessApiModel.Source.Admin -> ProductAccessSource.Admin
                ProductAccessApiModel.Source.Free -> ProductAccessSource.Free
                ProductAccessApiModel.Source.Promo -> ProductAccessSource.Promo
                ProductAccessApiModel.Source.Unknown -> ProductAccessSource.Unknown
                null -> null
            }
        )
    }
}
