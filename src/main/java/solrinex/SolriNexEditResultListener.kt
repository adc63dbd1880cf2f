/*
 * Handles a fragment result from the edit-record dialog by reading the operation string from the
 * bundle. For the captured record, it forwards either a deletion or a changed time to onEvent.
 */
package solrinex

import android.os.Bundle
import app.solrinex.SolriNexAction
import app.model.fasting.SolriNexRecordModel

class SolriNexEditResultListener(
    val onEvent: (SolriNexAction) -> Unit,
    val record: SolriNexRecordModel
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // The key argument is never checked, and a missing or unrecognised operation string
        // matches neither branch, so no event is sent.
        when (bundle.getString("SolriNexEditRecordBottomDialogOperationKey")) {
            "SolriNexEditRecordBottomDialogRecordDeleted" ->
                onEvent(SolriNexAction.OnRecordDeletedFromEditDialog(record))

            "SolriNexEditRecordBottomDialogNewTimeSaved" ->
                onEvent(SolriNexAction.OnRecordChangedFromEditDialog(record))
        }
    }
}
