package app.mapper3

import mapping.Mapper
import app.journal.Achievement
import com.veltelio.uniwell.data.api.models.profile.AchievementApiModel

/**
 *
 * Mapper for getting user achievements
 * will call mapAchievement
 * Source: [AchievementApiModel]
 * Target: [Achievement]
 *
 */
class AchievementApiMapper : Mapper<AchievementApiModel, Achievement>() {
    /**
     * Delegates to mapAchievement so direct callers and map produce the same result.
     */
    override fun map(source: AchievementApiModel): Achievement {
        return mapAchievement(source)
    }

    /**
     *
     * maps [AchievementApiModel] to [Achievement]
     * @param achievementResult as [AchievementApiModel]
     * @return [Achievement]
     */
    fun mapAchievement(achievementResult: AchievementApiModel): Achievement {
        // The API carries no owner or update time, so weightGoalId is null and profileId is empty. The
        // icon and image are looked up separately in media, and each is null if its key is
        // missing.
        return Achievement(
            id = achievementResult.id,
            weightGoalId = null,
            type = achievementResult.type.toAchievementType(),
            name = achievementResult.name,
            iconUrl = achievementResult.media["icon"],
            iconTitle = achievementResult.iconTitle,
            imageUrl = achievementResult.media["image"],
            completed = achievementResult.completed,
            target = achievementResult.target,
            index = achievementResult.index,
            profileId = "",
            targetRelative = achievementResult.targetRelative,
            shareLink = achievementResult.shareLink,
            title = achievementResult.title,
            subTitle = achievementResult.subTitle,
        )
    }
}

private fun AchievementApiModel.AchievementType.toAchievementType(): Achievement.AchievementType = when (this) {
    AchievementApiModel.AchievementType.Unknown -> Achievement.AchievementType.Unknown
    AchievementApiModel.AchievementType.WeightGoal -> Achievement.AchievementType.WeightGoal
}
