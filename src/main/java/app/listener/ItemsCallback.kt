package app.listener

interface ItemsCallback {
    /**
     * Sends a support ticket: the user's comment, the e-mail to answer to and the ticket's tags.
     */
    fun onItemsSelected(comment: String, email: String, tags: List<String>)
}
