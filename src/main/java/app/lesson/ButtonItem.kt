package app.lesson

/**
 * A button under a lesson slide: its style, its text and what tapping it does. [None] stands for
 * an action the screen doesn't offer and is never shown.
 */
sealed class ButtonItem(open val type: Type, open val text: String) {

    open val visible: Boolean get() = true

    var enabled: Boolean = true

    enum class Type { Unknown, Primary, Secondary }

    data class Navigation(
        override val type: Type,
        override val text: String,
        val action: LessonNavigationAction?,
    ) : ButtonItem(type, text)

    data class NextSlide(override val type: Type, override val text: String) : ButtonItem(type, text)

    data class NewWord(override val type: Type, override val text: String) : ButtonItem(type, text)

    data class SaveQuizAnswer(override val type: Type, override val text: String) : ButtonItem(type, text)

    data class PlayAgain(override val type: Type, override val text: String) : ButtonItem(type, text)

    data object None : ButtonItem(Type.Unknown, "") {
        override val visible: Boolean get() = false
    }
}
