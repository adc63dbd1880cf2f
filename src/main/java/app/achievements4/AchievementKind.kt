package app.achievements4

/** Kind of an achievement tile. */
enum class AchievementKind { Achievement }
