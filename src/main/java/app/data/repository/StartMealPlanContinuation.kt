/*
 * Calls startMealPlan on the held repository with null and returns its result.
 */
package app.data.repository

class StartMealPlanContinuation(
    val repository: MealPlanRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.startMealPlan(null)
    }
}
