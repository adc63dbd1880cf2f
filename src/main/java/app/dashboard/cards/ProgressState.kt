package app.dashboard.cards

/**
 * Partial and Fraction override progress, while Full passes it only to the base class.
 */
sealed class ProgressState(open val progress: Float) {
    class Partial(override val progress: Float) : ProgressState(progress)
    class Full(progress: Float) : ProgressState(progress) {
        companion object {
            /**
             * Max is a full state at 100, a percent scale.
             */
            val Max = Full(100f)
        }
    }
    class Fraction(override val progress: Float) : ProgressState(progress)
}
