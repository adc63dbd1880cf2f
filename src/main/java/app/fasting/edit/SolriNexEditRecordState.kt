/*
 * Pairs a fasting window label's state with a duration text resource.
 */
package app.fasting.edit

import app.base.UiText
import app.fasting.label.FastingWindowLabelState

data class SolriNexEditRecordState(
	val windowState: FastingWindowLabelState,
	val duration: UiText.Resource
)
