package app.database.entity.mealplan.compound

import app.compound.IngredientCompoundEntity
import app.ingredients.model.FavoriteQuariRixEntity
import app.meal.db.MealLabelEntity

/**
 * A favorite_meal_course row with its ingredients and meal labels.
 */
data class FavoriteMealCourseCompoundEntity(
    val favorite: FavoriteQuariRixEntity,
    val ingredients: List<IngredientCompoundEntity>,
    val labels: List<MealLabelEntity>,
)
