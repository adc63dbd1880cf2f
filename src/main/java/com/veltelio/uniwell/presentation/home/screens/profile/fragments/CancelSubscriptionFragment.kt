/*
 * Shows a full-height bottom sheet where the user picks cancellation reasons and asks to cancel or
 * pause the subscription. The Epoxy controller renders the reason list from the view model's
 * cancelSubscriptionList. Its check-change callback sends each selection back to the view model,
 * whose isCancelButtonEnabled then sets how the cancel button looks. One-shot events from the view
 * model log an analytics event, show an error toast or restart MainActivity on a cleared task. A
 * shouldUpdate value of true dismisses the sheet.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.DCancelSubscriptionBinding
import analytics.Analytics
import com.veltelio.uniwell.extensions.getScreenHeight
import com.veltelio.uniwell.extensions.logEvent
import app.dialog.viewBinding
import com.veltelio.uniwell.presentation.MainActivity
import app.dialog.BaseBottomSheetFragment
import app.viewmodel.factory.ViewModelFactory
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.CancelSubscriptionController
import com.veltelio.uniwell.presentation.home.screens.profile.viewmodels.CancelSubscriptionViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.unimeal.android.R

class CancelSubscriptionFragment(
    private val controller: CancelSubscriptionController,
    private val analytics: Analytics,
    viewModelFactory: ViewModelFactory
) : BaseBottomSheetFragment(R.layout.d_cancel_subscription) {

    private val viewModel by viewModels<CancelSubscriptionViewModel> { viewModelFactory }
    private val binding by viewBinding(DCancelSubscriptionBinding::bind)
    /**
     * Any callbacks still pending on this main-thread handler are removed in onDestroyView, so
     * none run after the view is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, when the dialog is in place for the BottomSheetDialog cast below,
        // so the full height is applied again after returning.
        setBottomSheetBehavior()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is attached before the observers start, so the first list emission lands in
        // a RecyclerView that already has its adapter.
        initUI()
        initListeners()
        initObservers()
    }

    private fun initUI() {
        binding.recyclerView.adapter = controller.adapter
    }

    private fun initListeners() {
        binding.cancelButton.setOnClickListener { viewModel.cancelOrPause() }
        controller.setOnCheckedChangeListener { questionId, isChecked ->
            viewModel.changeSelectedItem(questionId, isChecked)
        }
    }

    private fun initObservers() {
        // Null values are skipped, and the button keeps its current look.
        viewModel.isCancelButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            isEnabled?.let { enableCancelButton(it) }
        }
        viewModel.cancelSubscriptionList.observe(viewLifecycleOwner, controller::setData)
        viewModel.eventFlow.observe(viewLifecycleOwner) { it.getValueIfNotHandled { handleEvents(it) } }
        viewModel.shouldUpdate.observe(viewLifecycleOwner) { shouldUpdate ->
            shouldUpdate?.getValueIfNotHandled { if (it) dismiss() }
        }
    }

    /**
     * Only the background drawable and the text color change; the click listener stays attached in
     * both states.
     */
    private fun enableCancelButton(isButtonVisible: Boolean) {
        if (isButtonVisible) {
            binding.cancelButton.setBackgroundResource(R.drawable.bg_red_button_enabled)
            binding.cancelButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorText))
        } else {
            binding.cancelButton.setBackgroundResource(R.drawable.bg_red_button_disabled)
            binding.cancelButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        }
    }

    // Stretches the sheet to the screen height and opens it fully expanded.
    private fun setBottomSheetBehavior() {
        val deviceHeight = requireActivity().getScreenHeight()
        binding.dialogContentView.updateLayoutParams { height = deviceHeight }
        (dialog as BottomSheetDialog).behavior.apply {
            isFitToContents = true
            // Setting the peek height to the screen height makes the collapsed state show as much
            // as the expanded one.
            peekHeight = deviceHeight
            // The half-expanded ratio applies only when isFitToContents is false, so with true set
            // above it has no effect on where the sheet rests.
            halfExpandedRatio = 0.7f
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun handleEvents(event: CancelSubscriptionViewModel.Event) {
        when (event) {
            CancelSubscriptionViewModel.Event.AnalyticsEvent -> analytics.logEvent(Event.QuizSubsCancellationRequested)

            CancelSubscriptionViewModel.Event.ApiError ->
                Toast.makeText(requireContext(), "Error! Try again later.", Toast.LENGTH_SHORT).show()

            CancelSubscriptionViewModel.Event.CloseScreen ->
                startActivity(Intent(requireContext(), MainActivity::class.java).apply {
                    // CLEAR_TOP together with NEW_TASK removes the activities above an existing
                    // MainActivity in its task, so the user lands back on the main screen.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                })
        }
    }
}
