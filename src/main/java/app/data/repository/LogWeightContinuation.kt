/*
 * Calls logWeight on the held repository with two nulls and returns the result.
 */
package app.data.repository

class LogWeightContinuation(
    val repository: UserRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.logWeight(null, null)
    }
}
