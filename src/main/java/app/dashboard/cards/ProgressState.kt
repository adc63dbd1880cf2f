package app.dashboard.cards

/**
 * Partial and Fraction carry their own progress; Full is the goal met, at 100.
 */
sealed class ProgressState(open val progress: Float) {
    class Partial(override val progress: Float) : ProgressState(progress)
    /** The goal is met: the full 100 of a percent scale. */
    object Full : ProgressState(100f)
    class Fraction(override val progress: Float) : ProgressState(progress)
}
