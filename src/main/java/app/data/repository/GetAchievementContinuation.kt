/*
 * Calls getAchievement on the held repository with null and returns its result.
 */
package app.data.repository

class GetAchievementContinuation(
    val repository: UserRepositoryImpl,
) {

    suspend fun invokeSuspend(): Any? {
        return repository.getAchievement(null)
    }
}
