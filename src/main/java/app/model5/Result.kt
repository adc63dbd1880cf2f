package app.model5

/**
 * Holds either a value of type T or an ApiError, never both.
 */
sealed class Result<T> {
    data class Success<T>(
        val value: T,
    ) : Result<T>()

    data class Failed<T>(
        val apiError: ApiError,
    ) : Result<T>()

    /** Runs block with the value when this is a Success; returns this result either way. */
    inline fun onSuccess(block: (T) -> Unit): Result<T> {
        if (this is Success) block(value)
        return this
    }
}
