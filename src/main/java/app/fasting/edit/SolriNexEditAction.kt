/*
 * Sealed set of the edit screen's actions, so a when over them can be exhaustive; actions without
 * arguments are data objects, while the start and end edits carry the date-time payload they
 * concern.
 */
package app.fasting.edit

import app.fasting.FastingDateDialogInputModel
import app.fasting.FastingTimeDialogInputModel
import fasting.payload.FastingDateTimePayload
import fasting.payload.FastingDialogPayload

sealed interface SolriNexEditAction {

	data object OnCloseButtonClicked : SolriNexEditAction

	data class OnEditFastingStartClicked(
		val payload: FastingDateTimePayload
	) : SolriNexEditAction

	data class OnEditFastingEndClicked(
		val payload: FastingDateTimePayload
	) : SolriNexEditAction

	data object OnSaveButtonClicked : SolriNexEditAction

	/**
	 * Carries the time and date picked in a dialog together with that dialog's payload.
	 */
	data class OnEditTimeDialogInput(
		val timeInput: FastingTimeDialogInputModel,
		val dateInput: FastingDateDialogInputModel,
		val payload: FastingDialogPayload
	) : SolriNexEditAction

	data object OnErrorSnackbarShown : SolriNexEditAction

	data object OnDeleteButtonClicked : SolriNexEditAction

	data object OnDeleteDialogDismiss : SolriNexEditAction

	data object OnDeleteDialogConfirmed : SolriNexEditAction
}
