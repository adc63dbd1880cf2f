/*
 * Shows a bottom-sheet dialog whose content is a Compose screen driven by FakeChatViewModel.
 * Creating the view asks the view model to load a consultation for the navigation argument's
 * source and sets the Compose content. When the view is torn down, the fragment reports a
 * banner-closed event for that same source, unless trackOnDestroy is false.
 */
package com.veltelio.uniwell.presentation.home.screens.diaryV2.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.BaseBottomSheetFragment
import chat.ChatHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.coach.FakeChatDialogFragmentArgs
import fakechat.FakeChatViewModel

class FakeChatDialogFragment : BaseBottomSheetFragment() {

    val args: FakeChatDialogFragmentArgs by navArgs()

    val viewModel: FakeChatViewModel by viewModels()

    var chatHelper: ChatHelper? = null

    var trackOnDestroy = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())

        // Runs each time the view is created, so a recreated view triggers another load.
        viewModel.loadConsultation(args.source)

        composeView.setContent {
            FakeChatScreen(viewModel)
        }

        return composeView
    }

    /**
     * Opens the sheet fully; the cast requires the base class's dialog to be a BottomSheetDialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        // Setting trackOnDestroy to false beforehand suppresses the event for this teardown.
        if (trackOnDestroy) {
            viewModel.trackBannerClosedEvent(args.source)
        }
        super.onDestroyView()
    }

}
