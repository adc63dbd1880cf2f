package app.model.entity

/** One trending item of the search screen (table learn_trending_entity). */
data class LearnTrendingEntity(
    val id: Int,
    val itemId: String,
    val itemType: ItemType,
) {
    enum class ItemType {
        Course,
        Article,
        Challenge,
    }
}
