package profile

sealed class ScreenContent {
    data class Content(
        val reminders: List<ListItem>,
        val blocksType: ArrayList<ListItem>,
    ) : ScreenContent()

    /**
     * Shown until the reminders and block lists are ready.
     */
    object ContentLoading : ScreenContent()
}
