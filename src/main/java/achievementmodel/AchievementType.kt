/*
 * Group tags an achievement row can carry; Achievement.type may be reassigned.
 */
package achievementmodel

enum class AchievementType { Unknown, Achievements, Recent, NewAchievements, ProfileRecent, New }
