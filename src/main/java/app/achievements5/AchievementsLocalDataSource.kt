/*
 * Stores achievements in a Room database and two SharedPreferences flags, and serves them as flows
 * filtered by a type string. Server payloads come in through saveAchievements and
 * saveRecentAchievements. Each one clears the rows of its own type group inside a transaction,
 * then inserts fresh achievement rows and summary rows. syncAchievementProgress adds single rows
 * of type New, which getLatestAchievement reads back and unlockAchievement removes. The type
 * groups in the companion decide which rows each read, delete and insert touches, so any type a
 * method writes must be in the group that another method reads.
 */
package app.achievements5

import android.content.SharedPreferences
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import achievementmodel.Achievement
import achievementmodel.AchievementType
import achievementmodel.RecentAchievement
import app.achievements.mappers.toAchievementModel
import app.achievements.mappers.toRecentAchievement
import achievements3.Achievement as AchievementDetail
import achievements4.AchievementsRepository
import app.achievements6.AchievementDao
import com.veltelio.uniwell.feature.achievements.api.models.AchievementApiModel
import com.veltelio.uniwell.feature.achievements.api.models.AchievementsApiModel
import com.veltelio.uniwell.feature.achievements.api.models.RecentAchievementsApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AchievementsLocalDataSource(
    private val database: RoomDatabase,
    private val achievementsDao: AchievementDao,
    private val preferences: SharedPreferences
) : AchievementsRepository {

    companion object {
        /**
         * Group that saveAchievements replaces and that observeAchievements and
         * observeAchievementProgress read; its strings match the AchievementType names that
         * saveAchievements assigns.
         */
        val ACHIEVEMENT_TYPES = listOf(
            "Achievements",
            "NewAchievements",
            "Recent"
        )

        /**
         * Group owned by saveRecentAchievements and read by observeUnlockedAchievements and
         * getAchievementsShareData.
         */
        val PROFILE_RECENT_TYPES = listOf(
            "ProfileRecent"
        )
        /**
         * Holds the rows added by syncAchievementProgress; getLatestAchievement reads this group
         * and unlockAchievement deletes from it.
         */
        val NEW_TYPES = listOf(
            "New"
        )
    }

    override fun getAchievement(achievementId: Int): Flow<Achievement?> {
        return achievementsDao.observeAchievement(achievementId)
    }

    override fun getLatestAchievement(): Flow<Achievement?> {
        // Emits the first New row in the order the DAO returns them, or null when there is none.
        return achievementsDao.observeAchievementsByTypes(NEW_TYPES).map { it.firstOrNull() }
    }

    override fun observeAchievements(): Flow<List<Achievement>> {
        return achievementsDao.observeAchievementsByTypes(ACHIEVEMENT_TYPES)
    }

    override suspend fun unlockAchievement(achievementId: Int) {
        // Removes only rows of type New with this id, so copies of the same achievement under
        // other types stay in place.
        achievementsDao.deleteAchievementsByIdAndTypes(achievementId, NEW_TYPES)
    }

    override suspend fun syncAchievementProgress(achievement: AchievementDetail) {
        // The when is used as an expression, so it must cover every detail status; adding a status
        // requires a branch here.
        val status = when (achievement.status) {
            AchievementDetail.AchievementDetailStatus.InProgress -> Achievement.AchievementStatus.InProgress
            AchievementDetail.AchievementDetailStatus.Completed -> Achievement.AchievementStatus.Completed
            AchievementDetail.AchievementDetailStatus.Closed -> Achievement.AchievementStatus.Closed
            AchievementDetail.AchievementDetailStatus.Seen -> Achievement.AchievementStatus.Seen
        }
        val progress = achievement.progress?.let {
            Achievement.AchievementProgress(it.max, it.value)
        }
        val button = achievement.button?.let {
            Achievement.AchievementButton(it.title, it.action)
        }

        // The detail's description fills name, its subtitle fills description, and a null imageUrl
        // becomes an empty string; animation and entityId are left null.
        val localModel = Achievement(
            id = 0,
            achievementId = achievement.id,
            name = achievement.description,
            description = achievement.subtitle,
            image = achievement.imageUrl.orEmpty(),
            animation = null,
            status = status,
            entityId = null,
            progress = progress,
            button = button,
            type = AchievementType.Unknown,
        )
        // Because type is mutable, the row is built as Unknown and then retagged New before
        // insertion, which places it in NEW_TYPES for getLatestAchievement.
        localModel.type = AchievementType.New
        achievementsDao.insertAchievement(localModel)
    }

    override fun getAchievementsShareData(): Flow<RecentAchievement?> {
        return achievementsDao
            .observeRecentAchievementsByTypes(PROFILE_RECENT_TYPES)
            .map { it.firstOrNull() }
    }

    override suspend fun hasNewAchievements(): Boolean {
        // Returns false when the key has never been written; setAchievementsEnabled writes this
        // key.
        return preferences.getBoolean("show_new_achievements", false)
    }

    override suspend fun isAchievementsEnabled(): Boolean {
        // Returns true when the key has never been written; setNewAchievementsSeen writes this
        // key.
        return preferences.getBoolean("show_recent_achievements_animation", true)
    }

    override suspend fun saveAchievements(achievements: AchievementsApiModel) {
        // Written before and outside the transaction, so the flag changes even if the database
        // work that follows throws.
        setAchievementsEnabled(achievements.newAchievements != null)

        database.withTransaction {
            // Both tables are cleared for all three types, so a payload with no recent or
            // newAchievements block leaves no old rows of those types.
            achievementsDao.deleteAchievementsByTypes(ACHIEVEMENT_TYPES)
            achievementsDao.deleteRecentAchievementsByTypes(ACHIEVEMENT_TYPES)

            val achievementsList = arrayListOf<Achievement>()

            val achievementModels = achievements
                .achievements
                .map(AchievementApiModel::toAchievementModel)

            // Setting the type after mapping replaces whatever toAchievementModel assigned, so
            // each row lands in the group of the block it came from.
            achievementModels.forEach { it.type = AchievementType.Achievements }
            achievementsList.addAll(achievementModels)

            val recentAchievement = achievements.recent
            if (recentAchievement != null) {
                val recentModels = recentAchievement
                    .achievements
                    .map(AchievementApiModel::toAchievementModel)

                recentModels.forEach { it.type = AchievementType.Recent }
                achievementsList.addAll(recentModels)

                // Each optional block also yields one summary row tagged with the same type as its
                // achievements.
                val recentData = recentAchievement.toRecentAchievement(
                    AchievementType.Recent
                )
                achievementsDao.insertRecentAchievement(recentData)
            }

            val newAchievements = achievements.newAchievements
            if (newAchievements != null) {
                val newModels = newAchievements
                    .achievements
                    .map(AchievementApiModel::toAchievementModel)

                newModels.forEach { it.type = AchievementType.NewAchievements }
                achievementsList.addAll(newModels)

                val newAchievementsData = newAchievements.toRecentAchievement(
                    AchievementType.NewAchievements
                )
                achievementsDao.insertRecentAchievement(newAchievementsData)
            }

            // All achievement rows go in with one call at the end. For example, 3 achievements, a
            // recent block with 2 and no newAchievements give 5 rows, one Recent summary row and a
            // false flag.
            achievementsDao.insertAchievements(achievementsList)
        }
    }

    override suspend fun setNewAchievementsSeen(seen: Boolean) {
        // apply updates the in-memory value at once and writes to disk asynchronously.
        preferences.edit()
            .putBoolean("show_recent_achievements_animation", seen)
            .apply()
    }

    override fun observeUnlockedAchievements(): Flow<List<Achievement>> {
        return achievementsDao.observeAchievementsByTypes(PROFILE_RECENT_TYPES)
    }

    override fun observeAchievementProgress(): Flow<List<RecentAchievement>> {
        // Reads the summary rows; saveAchievements inserts summaries only for Recent and
        // NewAchievements.
        return achievementsDao.observeRecentAchievementsByTypes(ACHIEVEMENT_TYPES)
    }

    override suspend fun saveRecentAchievements(achievements: RecentAchievementsApiModel) {
        database.withTransaction {
            // Replaces only ProfileRecent rows, so the groups owned by saveAchievements stay
            // intact; unlike that method, this one always inserts a summary row.
            achievementsDao.deleteAchievementsByTypes(PROFILE_RECENT_TYPES)
            achievementsDao.deleteRecentAchievementsByTypes(PROFILE_RECENT_TYPES)

            val achievementModels = achievements
                .achievements
                .map(AchievementApiModel::toAchievementModel)

            achievementModels.forEach { it.type = AchievementType.ProfileRecent }
            achievementsDao.insertAchievements(achievementModels)

            val recentAchievements = achievements.toRecentAchievement(
                AchievementType.ProfileRecent
            )
            achievementsDao.insertRecentAchievement(recentAchievements)

        }
    }

    override suspend fun setAchievementsEnabled(enabled: Boolean) {
        // hasNewAchievements reads this key back.
        preferences.edit().putBoolean("show_new_achievements", enabled).apply()
    }

}
