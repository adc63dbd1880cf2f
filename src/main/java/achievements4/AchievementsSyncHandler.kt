package achievements4

/**
 * Entry points for running achievement unlock and progress handling, without arguments. Both
 * suspend, so they must be called from a coroutine.
 */
interface AchievementsSyncHandler {
    suspend fun handleAchievementUnlock()
    suspend fun handleAchievementProgress()
}
