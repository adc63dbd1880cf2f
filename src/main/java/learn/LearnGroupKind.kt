package learn

/** Kind of the item stored in a learn group. */
enum class LearnGroupKind {
    Unknown,
    Article,
    Course,
    Challenge,
}
