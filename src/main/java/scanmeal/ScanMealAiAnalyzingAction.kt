/*
 * Lists the events the meal-analysis screen sends: button taps, screens shown, back and the cancel
 * dialog's two answers.
 */
package scanmeal

sealed interface ScanMealAiAnalyzingAction {

    data object OnRetryClicked : ScanMealAiAnalyzingAction
    data object OnCustomMealClicked : ScanMealAiAnalyzingAction
    data object OnScanAgainClicked : ScanMealAiAnalyzingAction
    data object OnMainScreenShown : ScanMealAiAnalyzingAction
    data object OnBackInvoked : ScanMealAiAnalyzingAction

    data object OnCancelScanDialogDismissed : ScanMealAiAnalyzingAction
    data object OnCancelScanDialogAccepted : ScanMealAiAnalyzingAction

    /**
     * Carries which error screen was shown.
     */
    data class OnErrorScreenShown(val errorState: ScanMealAiErrorState) : ScanMealAiAnalyzingAction
}
