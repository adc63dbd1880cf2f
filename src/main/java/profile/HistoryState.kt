/*
 * History state is either a list of progress entries or empty.
 */
package profile

import app.state2.ProgressEntry

sealed class HistoryState {
    data class Data(val historyItems: ArrayList<ProgressEntry>) : HistoryState()
    object HistoryEmpty : HistoryState()
}
