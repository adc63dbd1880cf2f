/*
 * Holds one workout's id, name, duration in seconds, calories value with its AmountType, and an
 * optional image URL.
 */
package app.workout.entities

import nutrition.AmountType

data class Workout2Entity(
    val id: String,
    val name: String,
    val durationSec: Int,
    val caloriesValue: Float,
    val caloriesAmountType: AmountType,
    val imageUrl: String?,
)
