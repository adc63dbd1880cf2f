/*
 * Dispatches a retry click by kind to one of two view models held as an untyped receiver: kind 0
 * reloads the current recipe content, and any other kind fetches workouts again.
 */
package recipe.viewmodel

import exploreworkouts.ExploreWorkoutsViewModel

class RetryClickedReference(
    val kind: Int,
    private val receiver: Any
) : Function0<Unit> {
    override fun invoke() {
        // The receiver must match the kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                // Reloads the current recipe content
                val vm = receiver as RecipeViewModel
                vm.loadDetails(vm.currentContentType)
            }
            else -> {
                // ExploreWorkoutsViewModel::onRetryClicked
                val vm = receiver as ExploreWorkoutsViewModel
                // The fetch state is cleared to null before the fetch starts, and the fetch runs
                // with forceNoUserFilter set to false.
                vm.fetchMutableState.value = null
                vm.fetchWorkouts(forceNoUserFilter = false)
            }
        }
    }
}
