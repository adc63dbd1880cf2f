package app.quiz

/**
 * A group of options in a quiz question: what kind of restriction its options stand for, its
 * title, its options and how they are shown.
 */
data class QuizRestriction(
    val type: Type,
    val title: LocalizedText,
    val options: List<QuizOption>,
    val display: Display,
) {
    enum class Type { Default, RestrictionSet, Restriction, ReadyToEat }

    enum class Display { TEXT, CARD, LINE }
}
