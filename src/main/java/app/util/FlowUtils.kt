package app.util

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/**
 * Conflated channel keeps only the latest pending Unit, so rapid repeated signals collapse into
 * one delivery.
 */
fun createEventFlow() = Channel<Unit>(Channel.CONFLATED)

/**
 * Suspends only while the receiver cannot accept; with a conflated channel, send never waits.
 */
suspend fun SendChannel<Unit>.emit() = this.send(Unit)
