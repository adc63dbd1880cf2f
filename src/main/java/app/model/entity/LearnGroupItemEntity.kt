package app.model.entity

/** One item of a learn-tab section (table learn_group_entity). */
data class LearnGroupItemEntity(
    val id: Int,
    val groupType: LearnGroupType,
    val itemId: String,
    val itemType: ItemType,
) {
    enum class ItemType {
        Course,
        Article,
        Challenge,
    }
}
