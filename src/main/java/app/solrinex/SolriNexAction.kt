/*
 * Events from the SolriNex screen form a sealed interface, so a when over them can be exhaustive;
 * five of the seven carry the affected record model.
 */
package app.solrinex

import app.model.fasting.SolriNexRecordModel

sealed interface SolriNexAction {
    data object OnGotItButtonClicked : SolriNexAction
    data class OnDeleteRecordButtonClicked(val payload: SolriNexRecordModel) : SolriNexAction
    data class OnDeleteRecordDialogConfirmed(val payload: SolriNexRecordModel) : SolriNexAction
    data object OnDeleteRecordDialogDismissed : SolriNexAction
    data class OnRecordCardClicked(val payload: SolriNexRecordModel) : SolriNexAction
    /**
     * Edit dialog results name their record field record, not payload as the other record-carrying
     * actions do.
     */
    data class OnRecordChangedFromEditDialog(val record: SolriNexRecordModel) :
        SolriNexAction
    data class OnRecordDeletedFromEditDialog(val record: SolriNexRecordModel) : SolriNexAction
}
