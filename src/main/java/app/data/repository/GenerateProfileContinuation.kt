/*
 * Calls generateProfile on the held repository with null and returns its result.
 */
package app.data.repository

class GenerateProfileContinuation(
    val repository: UserRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.generateProfile(null)
    }
}
