/*
 * Turns a push message's data map into a stored achievement when the achievement feature flag is
 * on: it checks the flag, reads four required keys, saves the achievement as completed, then
 * records the badge for analytics.
 */
package app.push.achievement

import achievements.usecases.SaveNewAchievementUseCase
import achievements3.Achievement
import app.analytics.events3.AnalyticsEvent
import app.features3.FeatureFlag
import app.split.usecase.IsSplitEnabledUseCase
import com.veltelio.uniwell.push.AppFirebaseMessagingService

suspend fun AppFirebaseMessagingService.tryHandleAchievementSuspend(data: Map<String, String>) {
    val isAchievementEnabled = isSplitEnabledUseCase.execute(
        IsSplitEnabledUseCase.Params(
            FeatureFlag.UmAchievements,
        ),
    )
    // With the flag off, the payload is dropped before any parsing, so nothing is saved or
    // reported.
    if (!isAchievementEnabled) return

    // A missing key, or an id that is not an integer such as "12a", ends the function with nothing
    // saved.
    val achievementId = data["achievementId"]?.toIntOrNull() ?: return
    val description = data["description"] ?: return
    val image = data["image"] ?: return
    val title = data["title"] ?: return
    saveNewAchievementUseCase.execute(
        SaveNewAchievementUseCase.SaveNewAchievementRequest(
            Achievement(
                id = achievementId,
                // The detail model keeps the name in description and the text in subtitle.
                description = title,
                subtitle = description,
                caption = null,
                imageUrl = image,
                status = Achievement.AchievementDetailStatus.Completed,
                hint = null,
                progress = null,
                button = null,
            ),
        ),
    )
    // Runs only after the save returns, so a save that throws skips the user property.
    analytics.setUserProperty(
        userProperty = AnalyticsEvent.BadgeReceived,
        achievementId,
    )
}
