/*
 * Converts a domain Achievement into an AchievementResult. map delegates to mapAchievementEntity,
 * which copies the fields across, renames imageUrl and iconUrl to image and icon, and converts the
 * type. The weight goal and profile ids are not carried over.
 */
package app.mapper3

import mapping.Mapper
import app.journal.Achievement
import app.model2.AchievementResult

/**
 * mapper from [Achievement] to [AchievementResult]
 */
class AchievementEntityMapper : Mapper<Achievement, AchievementResult>() {

    override fun map(source: Achievement): AchievementResult {
        return mapAchievementEntity(source)
    }

    fun mapAchievementEntity(achievement: Achievement): AchievementResult {
        return AchievementResult(
            id = achievement.id,
            name = achievement.name,
            image = achievement.imageUrl,
            icon = achievement.iconUrl,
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

/**
 * The when has no else branch, so a new Achievement type entry stops compilation until it is
 * mapped here.
 */
private fun Achievement.AchievementType.toAchievementType(): AchievementResult.AchievementType = when (this) {
    Achievement.AchievementType.Unknown -> AchievementResult.AchievementType.Unknown
    Achievement.AchievementType.WeightGoal -> AchievementResult.AchievementType.WeightGoal
}
