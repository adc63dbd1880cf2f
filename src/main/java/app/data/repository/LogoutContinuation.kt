/*
 * Returns the result of calling logout on the held repository.
 */
package app.data.repository

class LogoutContinuation(
    val repository: UserRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.logout()
    }
}
