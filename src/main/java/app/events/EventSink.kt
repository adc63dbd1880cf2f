package app.events

/**
 * Receives events posted from views; a click is posted as Unit, telling only that it happened.
 */
fun interface EventSink {
    fun post(event: Any)
}
