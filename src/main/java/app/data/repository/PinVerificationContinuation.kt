/*
 * Calls pinVerification with null, null and false and returns the repository's result.
 */
package app.data.repository

class PinVerificationContinuation(
    val repository: UserRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.pinVerification(null, null, false)
    }
}
