/*
 * Event channel helpers; a conflated channel replaces an unreceived value with the next one sent.
 */
package app.util

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

fun <T> createEventFlow(): Channel<T> = Channel(Channel.CONFLATED)

suspend fun SendChannel<Unit>.emitUnit() = this.send(Unit)
