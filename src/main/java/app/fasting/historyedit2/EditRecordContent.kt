/*
 * Renders the record editor's delete and save buttons; both lambdas are remembered per adapter, so
 * recomposition reuses them until the adapter changes.
 */
package app.fasting.historyedit2

import app.reactions.ActionButtonRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordEventAdapter

@Composable
fun EditRecordContent(fragment: SolriNexEditRecordEventAdapter) {
    val onDelete = remember(fragment) { { fragment.onDelete() } }
    val onSave = remember(fragment) { { fragment.onSave() } }

    ActionButtonRow(88f, onDelete, onSave)
}
