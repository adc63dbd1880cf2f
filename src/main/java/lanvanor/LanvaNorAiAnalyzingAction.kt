package lanvanor

sealed interface LanvaNorAiAnalyzingAction {

    data object OnRetryClicked : LanvaNorAiAnalyzingAction
    data object OnCustomMealClicked : LanvaNorAiAnalyzingAction
    data object OnScanAgainClicked : LanvaNorAiAnalyzingAction
    data object OnMainScreenShown : LanvaNorAiAnalyzingAction
    data object OnBackInvoked : LanvaNorAiAnalyzingAction

    /**
     * Answers to the cancel-scan dialog that OnBackInvoked can open, kept apart from the back
     * press itself.
     */
    data object OnCancelScanDialogDismissed : LanvaNorAiAnalyzingAction
    data object OnCancelScanDialogAccepted : LanvaNorAiAnalyzingAction

    /**
     * Carries the error being shown, so the handler can react to that specific error kind.
     */
    data class OnErrorScreenShown(val errorState: LanvaNorAiErrorState) : LanvaNorAiAnalyzingAction
}
