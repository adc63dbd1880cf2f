/*
 * Fills the goal description dialog from an achievement result by tracking a goal-shown event with
 * the goal number and then binding image, title and description.
 */
package app.profile.nav

import app.model2.AchievementResult
import app.ui2.loadImage
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.GoalDescriptionDialog

class GoalDescriptionBadgeCollector(
    private val fragment: GoalDescriptionDialog
) : suspend (AchievementResult?) -> Unit {

    override suspend fun invoke(value: AchievementResult?) {
        // A null result is ignored, so no event is tracked and the views keep their content.
        if (value == null) return
        with(fragment) {
            analytics.track(
                Event.GoalShown,
                mapOf("goalNumber" to value.goalNumber),
            )
            with(binding.value) {
                // A missing image url is loaded as an empty string.
                badgeView.loadImage(value.imageUrl.orEmpty())
                footerView.text = value.title
                valueView.text = value.description
            }
        }
    }
}
