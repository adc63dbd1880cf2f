package app.database.converters

import entities.PurchaseEntity

/**
 * A blank string gives an empty list; any name not matching a ProductType becomes Unknown
 * instead of failing.
 */
fun parseActivityTypes(value: String): List<PurchaseEntity.ProductType> {
    // Split is on bare commas, so spaces around names stop them from matching and they map to
    // Unknown.
    return if (value.isBlank()) emptyList() else value.split(",").map {
        PurchaseEntity.ProductType.values().find { activity -> activity.name == it }
            ?: PurchaseEntity.ProductType.Unknown
    }
}
