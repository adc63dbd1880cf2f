/*
 * Calls ingredientSearch with null, null, 0 and 0 and returns the result.
 */
package app.data.repository

class IngredientSearchContinuation(
    val repository: MealPlanRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.ingredientSearch(null, null, 0, 0)
    }
}
