/*
 * Runs the email PIN check. It bolds the email in the description, sends the PIN to the view model
 * once every cell is filled, and reacts to the view model's flows. A verified state navigates to
 * home or onboarding, a failed attempt puts the input into its error look, and a resend clears it.
 * Errors and loading drive a snackbar and a progress overlay.
 */
package com.veltelio.uniwell.presentation.login.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import base.viewBinding
import reactivecircus.flowbinding.android.widget.textChanges
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FVerificationBinding
import app.analytics.events2.PinScreenShown
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.login3.PinVerificationArgs
import fragment.lifecycle.viewLifecycle
import app.ui2.buildSpannable
import app.login4.PinVerificationViewModel

class PinVerificationFragment : BaseFragment(R.layout.f_verification) {

    private val args: PinVerificationArgs by navArgs()
    private val viewModel: PinVerificationViewModel by viewModels()
    private val binding by viewBinding(FVerificationBinding::bind)

    /**
     * Only the top inset is applied, which pushes the toolbar below the status bar.
     */
    override fun applyInsets(insets: Insets) {
        binding.toolbar.updatePadding(top = insets.top)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackRequested() }
        // The email is put into the string, and then that same substring is styled bold.
        binding.descriptionView.text = getString(R.string.l_sent_message, args.email)
            .buildSpannable(args.email, StyleSpan(Typeface.BOLD))

        binding.linkView.setOnClickListener {
            viewModel.analytics.log(Event.VerifyEmail)
        }

        binding.verifyButton.titleView.text = getString(R.string.l_verify_account)

        // Verify once every PIN cell is filled, otherwise reset the error state
        binding.pinInputView.textChanges()
            .onEach { text ->
                if (text.length == binding.pinInputView.itemCount) {
                    viewModel.analytics.log(Event.PinEntered)
                    // Input is disabled while verifying so a full PIN isn't submitted again. The
                    // next verification state enables it again.
                    binding.pinInputView.isEnabled = false
                    viewModel.verifyPin(
                        email = args.email,
                        pin = text.toString(),
                        isSignUp = args.isSignUp,
                        generateProfile = args.generateProfile
                    )
                } else {
                    // Any edit that leaves the PIN short clears the activated error look, restores
                    // the default colours and hides the error text.
                    binding.pinInputView.isActivated = false
                    binding.enterCodeView.setTextColor(ContextCompat.getColor(requireContext(), R.color.mirage_100))
                    binding.pinInputView.setLineColor(ContextCompat.getColor(requireContext(), R.color.green_200))
                    binding.pinErrorView.isGone = true
                }
            }
            .launchIn(viewLifecycle)

        // Every emitted state enables input again, including states that are not Verified, so the
        // user can edit after a failed check.
        viewModel.pinVerificationState
            .onEach { state ->
                binding.pinInputView.isEnabled = true
                // A verified PIN leaves login the way the login screens' navigation events do.
                if (state is PinVerificationViewModel.VerificationState.Verified) {
                    if (state.shouldSkipOnboarding) {
                        navigateTo(ActionOnlyNavDirections(R.id.toHome))
                        // Going home also finishes the hosting activity, but going to onboarding
                        // keeps it.
                        activity?.finish()
                    } else {
                        navigateTo(ActionOnlyNavDirections(R.id.toOnboarding))
                    }
                }
            }
            .launchIn(viewLifecycle)
        // Each failed attempt switches the input to its activated error look and shows the error
        // text. The next short edit undoes this.
        viewModel.pinAttempt
            .onEach {
                binding.pinInputView.isActivated = true
                binding.pinErrorView.isVisible = true
            }
            .launchIn(viewLifecycle)
        // Errors are collected only while the view is resumed, and nulls are skipped, so each
        // non-null error becomes a snackbar.
        viewModel.errors
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
            .onEach(::showSnackbar)
            .launchIn(viewLifecycle)
        // Clearing the text emits a change, which takes the reset branch above.
        viewModel.pinResend
            .onEach { binding.pinInputView.text?.clear() }
            .launchIn(viewLifecycle)
        // The progress overlay follows loading only while the view is at least started.
        viewModel.loading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { isLoading -> binding.progressContainer.isVisible = isLoading }
            .launchIn(viewLifecycle)

        // VerifyEmail is logged on every view creation, as well as on each tap of the link.
        viewModel.analytics.log(Event.VerifyEmail)
        viewModel.analytics.log(PinScreenShown)
    }
}
