package achievementitems

import achievements3.Achievement

/** An achievement as its list click reports it: the id and the detail status. */
data class AchievementItem(
    val id: String,
    val status: Achievement.AchievementDetailStatus,
)
