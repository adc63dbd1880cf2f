package fasting.result2

import app.fasting.FastingDateDialogInputModel
import app.fasting.FastingTimeDialogInputModel
import fasting.payload.FastingDateTimePayload
import fasting.payload.FastingDialogPayload

/**
 * Every user event the fasting result screen sends, each a distinct case.
 */
sealed interface PellaBexAction {
    data object OnDeleteClicked : PellaBexAction

    data object OnDeleteDialogClosed : PellaBexAction

    data object OnDeleteConfirmed : PellaBexAction

    data class OnEditFastingStartClicked(
        val payload: FastingDateTimePayload,
    ) : PellaBexAction

    data class OnEditFastingEndClicked(
        val payload: FastingDateTimePayload,
    ) : PellaBexAction

    data object OnEditFastingDialogClosed : PellaBexAction

    /**
     * Carries both date and time input, with the payload telling which edit they apply to.
     */
    data class OnEditDateDialogInput(
        val dateInput: FastingDateDialogInputModel,
        val timeInput: FastingTimeDialogInputModel,
        val payload: FastingDialogPayload,
    ) : PellaBexAction

    /**
     * reaction is an Int id compared against PellaBexReactionState.value.
     */
    data class OnReactionSelected(
        val reaction: Int,
    ) : PellaBexAction

    /**
     * Clears the chosen reaction instead of selecting a new one.
     */
    data object OnReactionUnselected : PellaBexAction

    data object OnSaveClicked : PellaBexAction
}
