/*
 * Holds cooking steps and the selected index, where the empty state pairs no steps with index -1.
 */
package app.recipe.model

data class CookingModeState(
    val steps: List<CookingStepState>,
    val currentStepIndex: Int
) {
    companion object {
        val empty = CookingModeState(emptyList(), -1)
    }
}
