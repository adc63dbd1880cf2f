package app.model.entity

/** One trending learn item as the learn repository stores it (table learn_trending_entity). */
data class LearnGroupEntity(
    val internalId: Int,
    val id: String,
    val kind: Kind,
) {
    enum class Kind {
        Course,
        Article,
        Challenge,
    }
}
