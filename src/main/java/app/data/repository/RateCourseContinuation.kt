/*
 * Calls rateCourse on the held repository with two nulls and returns the result.
 */
package app.data.repository

class RateCourseContinuation(
    val repository: MealPlanRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.rateCourse(null, null)
    }
}
