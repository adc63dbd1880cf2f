/*
 * Bottom-sheet dialog that shows terms content in Compose and sends each button to a small
 * click-handler class holding a reference back to this fragment. Creating the dialog runs
 * shownCallback and tracks DialogScreen. Dismissing it completes the current destination on
 * userFlowCoordinator before the base dismissal runs.
 */
package recipe.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import analytics.Analytics
import app.analytics.model.DialogScreen
import app.callbacks7.LessonLayoutOrMealsAction
import app.dialog.BaseBottomSheetFragment
import app.locale.LocaleController
import com.google.android.material.bottomsheet.BottomSheetDialog
import popup.UserFlowCoordinator
import theme.UniwellThemeContainer.WrapWithTheme

class TermsDialogFragment(
    val analytics: Analytics, 
    val localizationProvider: LocaleController, 
    val userFlowCoordinator: UserFlowCoordinator, 
    val data: TermsDialogData, 
    val shownCallback: LessonLayoutOrMealsAction
) : BaseBottomSheetFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs each time the dialog is created, before any content is shown.
        shownCallback.invoke()
        Analytics.AnalyticsLogger.track(this.analytics, DialogScreen)
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Read inside the composition because LocalUriHandler is only available there; the
            // same handler is passed to all three link handlers.
            val uriHandler = LocalUriHandler.current
            WrapWithTheme {
                TermsContent(
                    data.lastTermUpdate,
                    onTermsClick = TermsActionLambda(this@TermsDialogFragment, uriHandler),
                    onPrivacyPolicyClick = TermsDialogLambda(this@TermsDialogFragment, uriHandler),
                    onUpdateClick = MealPlanLambda(this@TermsDialogFragment, uriHandler),
                    onContinueClick = TermsDismissLambda(this@TermsDialogFragment)
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for any dismissal, including the continue button's dismiss() call, so the flow
        // advances however the sheet is closed.
        userFlowCoordinator.completeCurrentDestination()
        super.onDismiss(dialog)
    }
}
