package profile

sealed class HistoryState {
    data class Data(val historyItems: ArrayList<ListItem>) : HistoryState()
    /**
     * The state with no history at all, as opposed to a loaded list.
     */
    object HistoryEmpty : HistoryState()
}
