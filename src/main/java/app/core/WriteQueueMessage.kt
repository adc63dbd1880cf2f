/*
 * Pairs an event type with its recording payload, which may be null.
 */
package app.core

internal data class WriteQueueMessage(
    val type: EventType,
    val data: RecordingPayload?,
)
