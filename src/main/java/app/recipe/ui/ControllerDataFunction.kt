/*
 * Puts two suspend-shaped callbacks behind one Function2 type and picks the target by kind. Kind 0
 * feeds ingredient section state to a swap-ingredient controller. Any other kind publishes loaded
 * workout details to a view model.
 */
package app.recipe.ui

import app.recipe.model.IngredientSectionState
import app.model2.WorkoutDetails
import app.workout.state2.WorkoutDetailsState
import presentation.workout.viewmodel.WorkoutDetailsViewModel
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeSwapIngredientController
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

class ControllerDataFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    private val kind: Int,
) : AdaptedFunctionReference(
    arity, receiver, owner, name, signature, flags
), Function2<Any?, Continuation<Unit>, Any?> {
    // RecipeSwapIngredientController.setData && the WorkoutDetailsViewModel workout state
    override fun invoke(p1: Any?, p2: Continuation<Unit>): Any {
        // The continuation is unused, and both branches finish at once and return Unit. The
        // receiver and p1 must match the kind, or the casts throw ClassCastException.
        when(kind) {
            0 -> (receiver as RecipeSwapIngredientController).setData((p1 as IngredientSectionState))
            else -> { (receiver as WorkoutDetailsViewModel).mutableWorkout
                .value = WorkoutDetailsState.Loaded(p1 as WorkoutDetails) }
        }
        return Unit
    }
}
