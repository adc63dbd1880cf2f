package app.achievements.model

/** Group an achievement belongs to. */
enum class AchievementType { Unknown, Achievements, Recent, NewAchievements, ProfileRecent, New }
