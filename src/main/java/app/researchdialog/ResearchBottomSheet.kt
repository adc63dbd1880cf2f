/*
 * Shows research content as a Material bottom sheet and reports its lifecycle to analytics,
 * tagging each event with the research name. Android first calls onCreateDialog, which logs the
 * shown event, and then onCreateView, which hosts the Compose UI built from data. A cancel logs
 * the closed event. A cancelled dialog is also dismissed, so onDismiss runs after it, completing
 * the coordinator's current destination and calling confirmationCallback.
 */
package app.researchdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import app.dialog.BaseBottomSheetFragment
import popup.UserFlowCoordinator
import com.google.android.material.bottomsheet.BottomSheetDialog
import research.model.DialogData
import theme.UniwellThemeContainer
import analytics.Analytics
import app.research.events.ResearchToolClosedEvent
import app.research.events.ResearchToolShownEvent

class ResearchBottomSheet(
    val analytics: Analytics,
    val userFlowCoordinator: UserFlowCoordinator,
    val data: DialogData,
    val confirmationCallback: () -> Unit
) : BaseBottomSheetFragment() {

    override fun onCancel(dialog: DialogInterface) {
        analytics.track(ResearchToolClosedEvent.instance, mapOf(Pair("researchName", data.researchName)))
        super.onCancel(dialog)
    }

    /**
     * Runs each time the dialog is created, so the shown event is logged once per creation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        analytics.track(ResearchToolShownEvent.instance, mapOf(Pair("researchName", data.researchName)))
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
            .also {
                it.setContent {
                    val uriHandler = LocalUriHandler.current
                    UniwellThemeContainer {
                        ResearchDialogContent(this@ResearchBottomSheet, uriHandler).invoke()
                    }
                }
            }
    }

    /**
     * Runs on every dismissal, whether or not the dialog was cancelled first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        userFlowCoordinator.completeCurrentDestination()
        confirmationCallback()
        super.onDismiss(dialog)
    }

}
