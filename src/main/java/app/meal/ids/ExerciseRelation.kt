/*
 * Holds two string ids that pair a day with an ingredient calculation.
 */
package app.meal.ids

public class ExerciseRelation(
    public val dayId: String,
    public val ingredientCalculationId: String,
)
