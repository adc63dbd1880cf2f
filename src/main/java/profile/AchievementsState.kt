package profile

import app.model2.AchievementResult
import app.base.UiText

class AchievementsState(
    val status: AchievementTitleItem,
    val achievements: List<AchievementItem>
) {
    /**
     * The colours are resource ids: the progress ring's background and its fill.
     */
    class AchievementItem(
        val achievement: AchievementResult,
        val progress: Float,
        val backgroundColor: Int,
        val cardIconColor: Int,
    )

    class AchievementTitleItem(
        val icon: Int?,
        val iconColor: Int,
        val title: UiText.Simple
    )
}
