package quiz2

/**
 * A button under a lesson slide: what it does, how it looks, its title, and the entity or lesson
 * slide it refers to.
 */
data class BottomButton(
    val action: ButtonAction,
    val style: ButtonStyle,
    val title: String,
    val metadata: Metadata?,
    val data: Data?,
) {
    enum class ButtonAction { Unknown, NextSlide, SaveQuizAnswer, ChallengeCheckIn, PlayAgain, NewWord, Navigation }

    enum class ButtonStyle { Unknown, Primary, Secondary }

    data class Metadata(val entityId: String)

    data class Data(val lessonId: String, val slideId: String)
}
