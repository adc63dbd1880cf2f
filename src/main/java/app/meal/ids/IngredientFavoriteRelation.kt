/*
 * Holds two string ids that pair a favorite with an ingredient.
 */
package app.meal.ids

public class IngredientFavoriteRelation(
    public val favoriteId: String,
    public val ingredientId: String,
)
