/*
 * Describes one workout summary; as a data class it compares by all fields, with calories
 * qualified by AmountType.
 */
package workout

import nutrition.AmountType

data class WorkoutEntity(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val duration: Int,
    val shortRestDuration: Int,
    val exercisesCount: Int,
    val caloriesAmount: Float,
    val caloriesAmountType: AmountType,
    val perfectMatch: Boolean
)
