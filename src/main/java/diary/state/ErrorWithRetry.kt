/*
 * Pairs a LoadResult error type with a no-argument action callback.
 */
package diary.state

import app.ui2.LoadResult

data class ErrorWithRetry(val errorType: LoadResult, val action: () -> Unit)
