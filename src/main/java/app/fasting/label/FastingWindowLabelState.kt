package app.fasting.label

import app.base.UiText
import fasting.payload.FastingStartEndTimePayload

/**
 * Data class containing the state for the fasting window label.
 *
 * @param start A [UiText] representing the start time of the fasting window.
 * @param end A [UiText] representing the end time of the fasting window.
 * @param payload A [FastingStartEndTimePayload] representing the payload of the fasting window.
 */
public data class FastingWindowLabelState(
    val start: UiText,
    val end: UiText,
    val payload: FastingStartEndTimePayload,
)
