package app.ui2

/**
 * Outcome of a failed load; the three cases differ in cause, and only Error carries a message.
 */
sealed class LoadResult {
    /**
     * Error with no more specific cause.
     */
    data object Unknown : LoadResult()

    /**
     * Error loading data.
     */
    class Error(val message: String) : LoadResult()

    /**
     * Error loading data because of no internet.
     */
    data object NoInternet : LoadResult()
}
