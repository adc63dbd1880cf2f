/*
 * Calls pinVerificationAfterPay with null, null and false and returns the repository's result.
 */
package app.data.repository

class PinVerificationAfterPayContinuation(
    val repository: UserRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.pinVerificationAfterPay(null, null, false)
    }
}
