/*
 * Calls saveCustomRecipe with five null arguments and returns the repository's result.
 */
package app.data.repository

class SaveCustomRecipeContinuation(
    val repository: MealPlanRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.saveCustomRecipe(null, null, null, null, null)
    }
}
