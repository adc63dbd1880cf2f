package channels

import kotlinx.coroutines.channels.Channel

/** A buffered channel for one-off UI events: each event is received once, by one collector. */
fun <T> eventChannel(): Channel<T> = Channel(Channel.BUFFERED)
