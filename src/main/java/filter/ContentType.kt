package filter

/** Learn tab a search or filter is scoped to. */
enum class ContentType {
    Unknown,
    Discover,
    Articles,
    Courses,
    Challenges,
}
