package customentry

import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryBottomSheetDialog

/* Closes the dialog on every emission. */
internal class CustomEntryDialogObserver(
    private val dialog: CustomEntryBottomSheetDialog,
) {
    /**
     * The emitted value carries nothing; each emission closes the dialog, even if it is already
     * closing.
     */
    suspend fun emit(value: Unit) {
        dialog.dismiss()
    }
}
