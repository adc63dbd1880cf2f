package app.achievements4

/**
 * One achievement tile as the achievements list draws it.
 */
data class AchievementItemModel(
    val id: String,
    val itemType: AchievementKind,
    val itemStatus: ItemStatus,
    val progress: Float,
    val imageUrl: String,
    val titleText: String
)
