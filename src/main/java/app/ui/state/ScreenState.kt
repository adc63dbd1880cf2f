/*
 * A generic screen state whose defaults mean loading, with no content or error yet.
 */
package app.ui.state

data class ScreenState<CONTENT, ERROR>(
    val content: CONTENT? = null,
    val isLoading: Boolean = true,
    val error: ERROR? = null,
)
