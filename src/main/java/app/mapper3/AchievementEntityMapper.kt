package app.mapper3

import mapping.Mapper
import app.journal.Achievement
import app.model2.AchievementResult

/**
 * mapper from [Achievement] to [AchievementResult]
 */
class AchievementEntityMapper : Mapper<Achievement, AchievementResult>() {

    /**
     * Delegates to mapAchievementEntity, which WeightGoalMapper references directly.
     */
    override fun map(source: Achievement): AchievementResult {
        return mapAchievementEntity(source)
    }

    fun mapAchievementEntity(achievement: Achievement): AchievementResult {
        // The type is converted again with toAchievementType. All other fields are copied as they
        // are, and userId and updatedAt are dropped.
        return AchievementResult(
            id = achievement.id,
            name = achievement.name,
            image = achievement.image,
            icon = achievement.icon,
            iconTitle = achievement.iconTitle,
            type = achievement.type.toAchievementType(),
            completed = achievement.completed,
            target = achievement.target,
            index = achievement.index,
            targetRelative = achievement.targetRelative,
            shareLink = achievement.shareLink,
            title = achievement.title,
            subTitle = achievement.subTitle,
        )
    }
}
