/*
 * Shows one challenge's details in a bottom sheet. onCreate asks the view model to load the
 * challenge named in the navigation args. onViewCreated attaches the controller's adapter, sets
 * the share and close handlers, and starts collecting the view model's flows. Closing by either
 * the button or a close event goes through onDismiss, which posts a result for the destination
 * below.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.veltelio.uniwell.presentation.base.fragments.BaseBottomSheetFragment
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ChallengeDetailsController
import com.veltelio.uniwell.databinding.DChallengeInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.unimeal.android.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dialog.viewBinding
import analytics.Analytics
import analyticsevents.AnalyticsEvent
import analyticsevents.AnalyticsScreen
import utils.BottomSheetUtils
import utils.FragmentResultUtils
import utils.ShareUtils
import challengedescription.ChallengeDescriptionViewModel
import challengedialog.ChallengeDescriptionArgs

/**
 * The constructor takes arguments, so the fragment must be built by a FragmentFactory that
 * supplies the analytics and controller.
 */
class ChallengeDescriptionDialog(
    private val analytics: Analytics,
    private val challengeDetailsController: ChallengeDetailsController
) : BaseBottomSheetFragment(R.layout.d_challenge_info) {

    private val args: ChallengeDescriptionArgs by navArgs()
    private val viewModel by viewModels<ChallengeDescriptionViewModel>()
    private val binding by viewBinding(DChallengeInfoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load runs in onCreate, so it happens once per fragment instance and not again each
        // time the view is recreated.
        viewModel.loadChallenge(args.challengeId)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets the destination below know that this dialog was closed
        FragmentResultUtils.setResult(this, R.id.challengeDescriptionDialog, "challengeDescriptionClosed", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast expects the base fragment's dialog to be a BottomSheetDialog, and it throws if
        // it is not.
        BottomSheetUtils.setupDialog(dialog as BottomSheetDialog, requireActivity(), 0.95f)
        // This runs on every view creation, so recreating the view logs the screen again.
        analytics.track(AnalyticsScreen.ChallengeDescription, mapOf("challengeId" to args.challengeId))
        binding.recyclerView.adapter = challengeDetailsController.adapter
        // The listener is set before the state collector starts, so the first build already passes
        // it to the completed-challenge model.
        challengeDetailsController.shareChallengeClickListener = { challengeId, shareText ->
            analytics.track(AnalyticsEvent.ChallengeShared, mapOf("challengeId" to challengeId))
            ShareUtils.share(requireActivity(), shareText, null)
        }
        // dismiss() here also triggers onDismiss, which posts the closed result.
        binding.closeButtonView.setOnClickListener { dismiss() }
        // The state and close collectors use the fragment's lifecycleScope, so they keep running after
        // the view is destroyed and until the fragment itself is destroyed. The button text collector
        // writes to the view, so it runs on the view's lifecycleScope.
        viewModel.challengeState.onEach { challengeDetailsController.setData(it) }.launchIn(lifecycleScope)
        viewModel.actionButtonText.onEach { binding.challengeActionButton.text = it }.launchIn(viewLifecycleOwner.lifecycleScope)
        // A close event from the view model dismisses the sheet just as the close button does.
        viewModel.closeEvents.onEach { dismiss() }.launchIn(lifecycleScope)
    }
}
