/*
 * One preparation step of a custom recipe, ordered by its position.
 */
package customrecipe

data class CustomRecipePreparationStepModel(
        val position : Int,
        val description: String
)
