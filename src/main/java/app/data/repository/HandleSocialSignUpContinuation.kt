/*
 * Calls handleSocialSignUpResponse on the held repository with null and returns its result.
 */
package app.data.repository

class HandleSocialSignUpContinuation(
    val repository: UserRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.handleSocialSignUpResponse(null)
    }
}
