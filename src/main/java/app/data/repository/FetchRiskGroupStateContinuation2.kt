/*
 * Fetches the user's risk-group flag from the remote source using the permissions id, caches it in
 * shared preferences under "is_risk_user", and returns it.
 */
package app.data.repository

import kotlinx.coroutines.CoroutineScope

class FetchRiskGroupStateContinuation2(private val repository: UserRepositoryImpl) :
    suspend (CoroutineScope) -> Boolean {
    override suspend operator fun invoke(coroutineScope: CoroutineScope): Boolean {
        val userId = repository.fetchPermissions().id
        val result = repository.remoteDataSource.getRiskGroup(userId)
        repository.sharedPreferences.edit().putBoolean("is_risk_user", result).apply()
        return result
    }
}
