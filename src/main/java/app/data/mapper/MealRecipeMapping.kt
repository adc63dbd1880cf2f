/*
 * Copies a stored QuariRixEntity field by field into the QuariRix model, renaming imageUrl to
 * image and portion to serving.
 */
package app.data.mapper

import app.model5.QuariRix
import app.ingredients.model.QuariRixEntity
import java.time.LocalTime

/**
 * A null eatingTime stays null. A non-null eatingTime must parse as a LocalTime such as "12:00",
 * or a DateTimeParseException is thrown.
 */
fun QuariRixEntity.toRecipeModel(): QuariRix = QuariRix(
    id = id,
    mealId = mealId,
    dayId = dayId,
    customRecipeId = customRecipeId,
    courseId = courseId,
    name = name,
    image = imageUrl,
    eatingTime = eatingTime?.let { LocalTime.parse(it) },
    isTracked = isTracked,
    isFavorite = isFavorite,
    hasSwaps = hasSwaps,
    subName = subName,
    serving = portion,
)
