/*
 * Value-less outcome: a single Success, or Failed carrying an ApiError.
 */
package app.model5

sealed class UnitResult {
    data object Success : UnitResult()
    data class Failed(
        val apiError: ApiError,
    ) : UnitResult()
}
