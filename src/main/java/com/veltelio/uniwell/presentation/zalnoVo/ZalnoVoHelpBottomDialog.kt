/*
 * Shows a bottom sheet with consultation content and tells its caller, once the sheet closes,
 * whether the consultation button was pressed. The click only sets a flag and dismisses, and
 * onDismiss publishes that flag as a fragment result, so any other way of closing reports false.
 * On view creation the sheet is forced fully open, an analytics event is tracked and the reset use
 * case runs in a coroutine.
 */
package com.veltelio.uniwell.presentation.zalnoVo

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog.BaseBottomSheetFragment
import app.fasting.ui3.ConsultationSectionContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.launch
import riskuser.ResetRiskUserSettingsUseCase
import analytics.Analytics
import tracking.events.RiskUserPopupEvent
import java.util.concurrent.CancellationException

class ZalnoVoHelpBottomDialog(
    internal val analytics: Analytics,
    private val saveRiskUserPopupShown: ResetRiskUserSettingsUseCase,
) : BaseBottomSheetFragment() {

    /**
     * Stays false unless the consultation button is pressed; it is read only when the dialog is
     * dismissed.
     */
    internal var buttonClicked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ConsultationSectionContent(
                    onDismissRequest = { dismiss() },
                    onConsultationClick = {
                        buttonClicked = true
                        dismiss()
                    }
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Set before super.onDismiss so a result goes out on every dismissal path, holding true
        // only after the consultation click.
        setFragmentResult(
            "ZalnoVoHelpBottomDialogButtonResultKey",
            bundleOf("ZalnoVoHelpBottomDialogButtonClickedKey" to buttonClicked)
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.isFitToContents = true
        // Together with isFitToContents, this opens the sheet at its full content height instead
        // of a partial peek.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        viewLifecycle.launch {
            analytics.track(RiskUserPopupEvent)
            // CancellationException is rethrown so cancelling this coroutine is not swallowed; any
            // other failure of the use case is dropped and the dialog carries on.
            try {
                saveRiskUserPopupShown.invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A failed save is ignored
            }
        }
    }
}
