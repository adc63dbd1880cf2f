/*
 * Returns the result of calling getTermsInfo on the held repository.
 */
package app.data.repository

class GetTermsInfoContinuation(
    val repository: UserRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.getTermsInfo()
    }
}
