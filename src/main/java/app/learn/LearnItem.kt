package app.learn

/** An entry of the learn lists: an article or a course. */
interface LearnItem {
    val title: String
    val imageUrl: String?
}
