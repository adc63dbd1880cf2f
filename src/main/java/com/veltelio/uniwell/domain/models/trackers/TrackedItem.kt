/*
 * Immutable value holding a TrackerFood, its type, nullable ids/serving and flags. Data-class
 * equality compares all six properties.
 */
package com.veltelio.uniwell.domain.models.trackers

import db.FoodItem

data class TrackedItem(
    val food: TrackerFood,
    val trackedFoodId: String?,
    val type: TrackerFood.Type,
    val serving: FoodItem?,
    val servingAmount: Float,
    val extraLog: Boolean,
)
