/*
 * Holds two string ids that pair a category with an ingredient calculation.
 */
package app.meal.ids

public class IngredientCategoryRelation(
    public val categoryId: String,
    public val ingredientCalculationId: String,
)
