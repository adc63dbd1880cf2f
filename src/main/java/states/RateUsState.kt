package states

/**
 * The rate-us screen shows the feedback form first and, once the feedback is sent, the rating
 * actions.
 */
sealed class RateUsState {
    data class Feedback(val isLoading: Boolean) : RateUsState()

    data class Rating(val isLoading: Boolean) : RateUsState()
}
