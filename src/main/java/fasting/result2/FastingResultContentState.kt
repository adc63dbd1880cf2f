/*
 * Holds the shown content of a fasting result: the fasted time, an optional upcoming fasting time,
 * the window label and the reaction options.
 */
package fasting.result2

import app.base.UiText
import app.fasting.label.FastingWindowLabelState

data class FastingResultContentState(
    val fastedTime: UiText,
    val upcomingFastingTime: UiText?,
    val fastingWindow: FastingWindowLabelState,
    val fastingReactions: List<FastingResultReactionState>,
)
