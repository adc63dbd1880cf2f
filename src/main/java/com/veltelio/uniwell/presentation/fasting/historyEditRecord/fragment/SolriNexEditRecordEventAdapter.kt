package com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment

import app.fasting.edit.SolriNexEditAction

/**
 * The edit-record screen's event callback: hands each action to the handler it was made with
 * (the view model's onEvent).
 */
class SolriNexEditRecordEventAdapter(
    private val onAction: (SolriNexEditAction) -> Unit
) : (SolriNexEditAction) -> Unit {

    override fun invoke(action: SolriNexEditAction) = onAction(action)

    fun onDelete() = invoke(SolriNexEditAction.OnDeleteButtonClicked)

    fun onSave() = invoke(SolriNexEditAction.OnSaveButtonClicked)

    fun onCancel() = invoke(SolriNexEditAction.OnCloseButtonClicked)
}
