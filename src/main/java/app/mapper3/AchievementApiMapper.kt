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
        // The API carries no owner or update time, so userId is null and updatedAt is empty. The
        // icon and image are looked up separately in media, and each is null if its key is
        // missing.
        return Achievement(
            id = achievementResult.id,
            userId = null,
            type = achievementResult.type.toAchievementType(),
            name = achievementResult.name,
            icon = achievementResult.media["icon"],
            iconTitle = achievementResult.iconTitle,
            image = achievementResult.media["image"],
            completed = achievementResult.completed,
            target = achievementResult.target,
            index = achievementResult.index,
            updatedAt = "",
            targetRelative = achievementResult.targetRelative,
            shareLink = achievementResult.shareLink,
            title = achievementResult.title,
            subTitle = achievementResult.subTitle,
        )
    }
}
