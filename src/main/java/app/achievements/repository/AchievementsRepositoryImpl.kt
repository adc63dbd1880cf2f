/*
 * Exposes achievements to callers by reading and writing a local store and pulling fresh data from
 * a sync handler. Observing methods turn the local store's model flows into achievements3 types
 * through the mappers. Fetch methods copy what the sync handler returns into the local store. Flag
 * methods pass booleans straight through to the local store.
 */
package app.achievements.repository

import achievements3.Achievement
import app.achievements.mappers.toAchievementDetail
import app.achievements.mappers.toAchievementSummary
import achievements3.AchievementsModel
import achievements3.AchievementsSection
import achievements4.AchievementsRepository
import achievements4.AchievementsSyncHandler
import achievementmodel.AchievementType
import achievementmodel.RecentAchievement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import remote.RemoteDataSource

class AchievementsRepositoryImpl(
    private val localDataSource: AchievementsRepository,
    private val remoteDataSource: AchievementsSyncHandler,
) : RemoteDataSource {

    /**
     * filterNotNull drops missing records, so the declared nullable result never actually emits
     * null and the mapper never sees null.
     */
    override fun observeAchievementPage(achievementId: Int): Flow<Achievement?> =
        MappedAchievementsFlow(localDataSource.getAchievement(achievementId).filterNotNull())
 
    override fun observeRecentAchievements(): Flow<Achievement?> =
        NewAchievementFlow(localDataSource.getLatestAchievement().filterNotNull())

    override fun observeAchievements(): Flow<AchievementsModel> {
        // combine waits until both local flows have emitted once. After that it rebuilds the whole
        // model whenever either flow emits, using the latest value of the other.
        return localDataSource.observeAchievements().combine(
            localDataSource.observeAchievementProgress()
        ) { achievements, recentAchievements ->
            val primary = achievements.groupBy(
                keySelector = { it.type },
                valueTransform = achievementmodel.Achievement::toAchievementDetail
            )
            // A type can hold several summaries, but only the first one per type is used below.
            val secondary = recentAchievements.groupBy(
                keySelector = RecentAchievement::type,
                valueTransform = RecentAchievement::toAchievementSummary
            )
            // A section exists only when a summary of its type exists. For example, Recent details
            // with no Recent summary give recent = null and those details are dropped.
            AchievementsModel(
                achievements = primary[AchievementType.Achievements].orEmpty(),
                recent = secondary[AchievementType.Recent]?.firstOrNull()?.apply {
                    // apply changes the summary object in place, so its achievements list must be
                    // writable.
                    this.achievements = primary[AchievementType.Recent].orEmpty()
                },
                newAchievements = secondary[AchievementType.NewAchievements]?.firstOrNull()?.apply {
                    this.achievements = primary[AchievementType.NewAchievements].orEmpty()
                }
            )
        }
    }

    override suspend fun deleteNewAchievement(achievementId: Int) {
        localDataSource.unlockAchievement(achievementId)
    }

    override suspend fun saveNewAchievement(achievement: Achievement) {
        localDataSource.syncAchievementProgress(achievement)
    }

    /**
     * Emits null whenever the share data is null. Otherwise every unlocked achievement is attached
     * to that single summary, whatever its type.
     */
    override fun observeAchievementFlags(): Flow<AchievementsSection?> {
        return localDataSource.observeUnlockedAchievements().combine(
            localDataSource.getAchievementsShareData()
        ) { achievements, recentAchievement ->
            recentAchievement?.let { share ->
                share.toAchievementSummary().apply {
                    this.achievements = achievements.map(achievementmodel.Achievement::toAchievementDetail)
                }
            }
        }
    }

    /**
     * The remote call finishes before the save starts. If it throws, nothing is saved and the
     * exception reaches the caller.
     */
    override suspend fun fetchProfileRecentAchievements() {
        localDataSource.saveRecentAchievements(remoteDataSource.handleAchievementProgress())
    }

    override suspend fun fetchAchievements() {
        localDataSource.saveAchievements(
            remoteDataSource.handleAchievementUnlock()
        )
    }

    override suspend fun checkAchievements(): Boolean = localDataSource.hasNewAchievements()

    override suspend fun getShowRecentAchievementsAnimation(): Boolean = localDataSource.isAchievementsEnabled()

    override suspend fun clearNewAchievements() {
        // Sets the enabled flag to false; checkAchievements reads this same flag.
        localDataSource.setAchievementsEnabled(false)
    }

    override suspend fun setShowRecentAnimation(notified: Boolean) {
        localDataSource.setNewAchievementsSeen(notified)
    }

    override suspend fun setShowNewAchievements(show: Boolean) {
        // Same setter that clearNewAchievements calls with false.
        localDataSource.setAchievementsEnabled(show)
    }
}
