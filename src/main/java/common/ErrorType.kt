package common

/** What went wrong in a failed request, as a screen tells it: no network, an answer of the API, or anything else. */
sealed interface ErrorType {
    data object Network : ErrorType

    data object Unknown : ErrorType

    /** The API's own error code (e.g. "tracked_more_three_extra_meals_error") and message. */
    data class Api(val code: String, val message: String) : ErrorType
}
