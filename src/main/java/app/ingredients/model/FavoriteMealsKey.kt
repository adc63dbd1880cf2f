/*
 * Key object whose id defaults to "FAVORITE_MEALS" unless another is passed.
 */
package app.ingredients.model

class FavoriteMealsKey(
    val id: String = "FAVORITE_MEALS"
)
