/*
 * Calls processSignUp with null and false and returns the repository's result.
 */
package app.data.repository

class ProcessSignUpContinuation(
    val repository: UserRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.processSignUp(null, false)
    }
}
