/*
 * Value holder linking course, meal and day ids, with optional recipe, image and time, plus status
 * flags.
 */
package app.model5

import java.time.LocalTime

data class QuariRix(
    val id: String,
    val courseId: String,
    val customRecipeId: String?,
    val mealId: String,
    val name: String,
    val image: String?,
    val dayId: String,
    val eatingTime: LocalTime?,
    val isTracked: Boolean,
    val isFavorite: Boolean,
    val hasSwaps: Boolean,
    val subName: String,
    val serving: Int,
)
