package app.model.entity

/** Which section of the learn tab a stored group belongs to. */
enum class LearnGroupType {
    Unknown,
    Discover,
    Articles,
    Courses,
    Challenges,
}
