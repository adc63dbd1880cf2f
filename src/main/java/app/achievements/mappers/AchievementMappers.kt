package app.achievements.mappers

import achievements3.AchievementsSection.AchievementSummaryStatus
import app.achievements.model.Achievement
import app.achievements.model.AchievementType
import app.achievements.model.RecentAchievement
import com.veltelio.uniwell.feature.achievements.api.models.AchievementApiModel
import com.veltelio.uniwell.feature.achievements.api.models.RecentAchievementsApiModel

/**
 * Maps the API achievement to the domain model; progress and button stay null when the API omits
 * them.
 */
fun AchievementApiModel.toAchievementModel(): Achievement = Achievement(
    id = this.id,
    title = this.title,
    description = this.description,
    caption = this.caption,
    imageUrl = this.imageUrl,
    status = when(this.status) {
        AchievementApiModel.Status.InProgress -> Achievement.AchievementStatus.InProgress
        AchievementApiModel.Status.Completed -> Achievement.AchievementStatus.Completed
        AchievementApiModel.Status.Closed -> Achievement.AchievementStatus.Closed
        AchievementApiModel.Status.Seen -> Achievement.AchievementStatus.Seen
        // The domain status has no Unknown value, so an unrecognised server status is shown as
        // Closed.
        AchievementApiModel.Status.Unknown -> Achievement.AchievementStatus.Closed
    },
    hint = this.hint,
    progress = this.progress?.let {
        Achievement.AchievementProgress(
            max = it.max,
            current = it.current
        )
    },
    button = this.button?.let {
        Achievement.AchievementButton(
            title = it.title,
            action = it.action
        )
    }
)

/**
 * The caller supplies the achievement type, since the API model does not carry it.
 */
fun RecentAchievementsApiModel.toRecentAchievement(type: AchievementType): RecentAchievement =
    RecentAchievement(
        achievementType = type,
        id = this.id,
        caption = this.caption,
        // A missing or unknown status is treated as completed
        status = when (this.status) {
            null -> RecentAchievement.RecentAchievementStatus.Completed
            RecentAchievementsApiModel.Status.InProgress -> RecentAchievement.RecentAchievementStatus.InProgress
            RecentAchievementsApiModel.Status.Completed -> RecentAchievement.RecentAchievementStatus.Completed
            RecentAchievementsApiModel.Status.AllCompleted -> RecentAchievement.RecentAchievementStatus.AllCompleted
            RecentAchievementsApiModel.Status.New -> RecentAchievement.RecentAchievementStatus.New
            RecentAchievementsApiModel.Status.Unknown -> RecentAchievement.RecentAchievementStatus.Completed
        }
    )

/**
 * The domain title becomes the detail description and the domain description becomes the subtitle,
 * so the field names do not line up.
 */
fun Achievement.toAchievementDetail(): achievements3.Achievement = achievements3.Achievement(
    id = this.id,
    description = this.title,
    subtitle = this.description,
    caption = this.caption,
    imageUrl = this.imageUrl,
    status = when(this.status) {
        Achievement.AchievementStatus.InProgress -> achievements3.Achievement.AchievementDetailStatus.InProgress
        Achievement.AchievementStatus.Completed -> achievements3.Achievement.AchievementDetailStatus.Completed
        Achievement.AchievementStatus.Closed -> achievements3.Achievement.AchievementDetailStatus.Closed
        // Unknown never reaches here because the API mapping already turned it into Closed.
        Achievement.AchievementStatus.Seen -> achievements3.Achievement.AchievementDetailStatus.Seen
    },
    hint = this.hint,
    progress = this.progress?.let { progress ->
        achievements3.Achievement.AchievementDetailProgress(
            value = progress.current,
            max = progress.max,
            percentage = (progress.current.toFloat() / progress.max * 100).toInt()
        )
    },
    button = this.button?.let { button ->
        achievements3.Achievement.AchievementDetailButton(
            title = button.title,
            action = button.action
        )
    }
)

/**
 * Builds the summary section from a recent achievement; the achievement type is not carried over.
 */
fun RecentAchievement.toAchievementSummary(): achievements3.AchievementsSection =
    achievements3.AchievementsSection(
        id = this.id,
        caption = this.caption,
        status = when(this.status) {
            RecentAchievement.RecentAchievementStatus.InProgress -> AchievementSummaryStatus.InProgress
            RecentAchievement.RecentAchievementStatus.Completed -> AchievementSummaryStatus.Completed
            RecentAchievement.RecentAchievementStatus.AllCompleted -> AchievementSummaryStatus.AllCompleted
            RecentAchievement.RecentAchievementStatus.New -> AchievementSummaryStatus.New
        }
    )
