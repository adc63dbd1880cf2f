package app.database.converters

import app.purchase.PurchaseEntity

/**
 * A blank string gives an empty list; any name not matching an ActivityType becomes Unknown
 * instead of failing.
 */
fun parseActivityTypes(value: String): List<PurchaseEntity.ActivityType> {
    // Split is on bare commas, so spaces around names stop them from matching and they map to
    // Unknown.
    return if (value.isBlank()) emptyList() else value.split(",").map {
        PurchaseEntity.ActivityType.values().find { activity -> activity.name == it }
            ?: PurchaseEntity.ActivityType.Unknown
    }
}
