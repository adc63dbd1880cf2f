package app.model.entity

/** Stored kind of a search-history item. */
enum class ContentType {
    Unknown,
    Article,
    Course,
    Challenge,
}
