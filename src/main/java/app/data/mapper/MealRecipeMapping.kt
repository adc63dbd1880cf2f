package app.data.mapper

import app.core.model.MealCourse
import app.ingredients.model.QuariRixEntity
import java.time.LocalTime

/**
 * Shallow course model without nutrients or ingredients; eatingTime is parsed as ISO time and
 * throws on bad text.
 */
fun QuariRixEntity.toRecipeModel(): MealCourse = MealCourse(
    id = id,
    mealId = mealId,
    dayId = dayId,
    customRecipeId = customRecipeId,
    courseId = courseId,
    name = name,
    imageUrl = imageUrl,
    eatingTime = eatingTime?.let { LocalTime.parse(it) },
    isTracked = isTracked,
    isFavorite = isFavorite,
    hasSwaps = hasSwaps,
    subName = subName,
    portion = portion,
)
