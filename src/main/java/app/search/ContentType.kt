package app.search

/** Kind of a single learn item in search results and search history. */
enum class ContentType {
    Unknown,
    Article,
    Course,
    Challenge,
}
