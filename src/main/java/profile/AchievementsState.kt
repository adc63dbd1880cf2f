package profile

import app.model2.AchievementResult
import app.base.UiText

class AchievementsState(
    val status: AchievementTitleItem,
    val achievements: ArrayList<ListItem>
) {
    /**
     * Progress is kept next to currentStep and totalSteps, so all three must be updated together.
     */
    class AchievementItem(
        val achievement: AchievementResult,
        val progress: Float,
        val currentStep: Int,
        val totalSteps: Int,
    )

    class AchievementTitleItem(
        val count: Int?,
        val order: Int,
        val titleData: UiText.Simple
    )
}
