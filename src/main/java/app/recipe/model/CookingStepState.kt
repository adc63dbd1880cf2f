/*
 * Each cooking step entry is either a wrapped preparation step or the single Completed marker.
 */
package app.recipe.model

import app.meal.PreparationStep

sealed class CookingStepState {
    class Step(val step: PreparationStep) : CookingStepState()
    object Completed : CookingStepState()
}
