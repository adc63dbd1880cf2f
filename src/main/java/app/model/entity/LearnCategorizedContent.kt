package app.model.entity

/** One item of a learn-tab section filed under a category (table learn_categorized_content). */
data class LearnCategorizedContent(
    val id: Int,
    val groupType: LearnGroupType,
    val itemId: String,
    val itemType: LearnGroupItemEntity.ItemType,
    val learnCategory: String?,
)
