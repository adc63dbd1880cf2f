/*
 * Converts achievement data in two stages: API models become the app's Achievement and
 * RecentAchievement models, and those become achievements3 display types. toAchievementModel
 * produces the input for toAchievementDetail. toRecentAchievement produces the input for
 * toAchievementSummary, and the type the caller passes in ends up as the section id. Each status
 * enum is mapped case by case, and Unknown API values are folded into an existing status, so the
 * later mappers need no Unknown branch. Progress and button stay null when the source has none.
 */
package app.achievements.mappers

import achievements3.AchievementsSection.AchievementSummaryStatus
import achievementmodel.Achievement
import achievementmodel.AchievementType
import achievementmodel.RecentAchievement
import com.veltelio.uniwell.feature.achievements.api.models.AchievementApiModel
import com.veltelio.uniwell.feature.achievements.api.models.RecentAchievementsApiModel

/**
 * id is set to 0 and the API id is kept in achievementId. type is always Unknown here, whatever
 * the API model holds.
 */
fun AchievementApiModel.toAchievementModel(): Achievement = Achievement(
    id = 0,
    achievementId = this.id,
    name = this.name,
    description = this.description,
    image = this.image,
    animation = this.animation,
    status = when(this.status) {
        AchievementApiModel.Status.InProgress -> Achievement.AchievementStatus.InProgress
        AchievementApiModel.Status.Completed -> Achievement.AchievementStatus.Completed
        AchievementApiModel.Status.Closed -> Achievement.AchievementStatus.Closed
        AchievementApiModel.Status.Seen -> Achievement.AchievementStatus.Seen
        // The app status has no Unknown case, so an Unknown API status is shown as Closed.
        AchievementApiModel.Status.Unknown -> Achievement.AchievementStatus.Closed
    },
    entityId = this.entityId,
    progress = this.progress?.let {
        Achievement.AchievementProgress(
            totalSteps = it.totalSteps,
            completedSteps = it.completedSteps
        )
    },
    button = this.button?.let {
        Achievement.AchievementButton(
            title = it.title,
            url = it.url
        )
    },
    type = AchievementType.Unknown
)

/**
 * type is supplied by the caller. toAchievementSummary later turns its ordinal into the section
 * id.
 */
fun RecentAchievementsApiModel.toRecentAchievement(type: AchievementType): RecentAchievement =
    RecentAchievement(
        type = type,
        title = this.title,
        description = this.description,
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
 * Fields shift on the way to the detail: name becomes description, and description becomes
 * subtitle. caption and hint are always null. percentage is completedSteps divided by totalSteps,
 * times 100, truncated by toInt, so 3 of 8 steps gives 37.5 and then 37.
 */
fun Achievement.toAchievementDetail(): achievements3.Achievement = achievements3.Achievement(
    id = this.achievementId,
    description = this.name,
    subtitle = this.description,
    caption = null,
    imageUrl = this.image,
    status = when(this.status) {
        // This when is an expression with no else branch, so a new status must be mapped here
        // before the code compiles.
        Achievement.AchievementStatus.InProgress -> achievements3.Achievement.AchievementDetailStatus.InProgress
        Achievement.AchievementStatus.Completed -> achievements3.Achievement.AchievementDetailStatus.Completed
        Achievement.AchievementStatus.Closed -> achievements3.Achievement.AchievementDetailStatus.Closed
        Achievement.AchievementStatus.Seen -> achievements3.Achievement.AchievementDetailStatus.Seen
    },
    hint = null,
    progress = this.progress?.let { progress ->
        achievements3.Achievement.AchievementDetailProgress(
            value = progress.completedSteps,
            max = progress.totalSteps,
            percentage = (progress.completedSteps.toFloat() / progress.totalSteps * 100).toInt()
        )
    },
    button = this.button?.let { button ->
        achievements3.Achievement.AchievementDetailButton(
            title = button.title,
            action = button.url
        )
    }
)

/**
 * id is the ordinal of type, so reordering the AchievementType constants changes the ids of
 * existing sections.
 */
fun RecentAchievement.toAchievementSummary(): achievements3.AchievementsSection =
    achievements3.AchievementsSection(
        id = this.type.ordinal,
        caption = this.title,
        subtitle = this.description,
        status = when(this.status) {
            // Each of the four recent statuses has its own summary status, so nothing is merged at
            // this stage.
            RecentAchievement.RecentAchievementStatus.InProgress -> AchievementSummaryStatus.InProgress
            RecentAchievement.RecentAchievementStatus.Completed -> AchievementSummaryStatus.Completed
            RecentAchievement.RecentAchievementStatus.AllCompleted -> AchievementSummaryStatus.AllCompleted
            RecentAchievement.RecentAchievementStatus.New -> AchievementSummaryStatus.New
        }
    )
