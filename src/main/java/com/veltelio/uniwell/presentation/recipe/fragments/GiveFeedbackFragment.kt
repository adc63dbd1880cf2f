/*
 * Shows the feedback flow for a course as a full-screen bottom sheet whose steps live in
 * GiveFeedbackViewModel. onCreate resets the step history to the default options and publishes
 * step 0. The dialog opens expanded, and system back goes to the view model's previous-step
 * handler. onViewCreated hands this fragment to listener objects for the buttons and sends
 * debounced text from both detail inputs to the view model. It also collects the view model's
 * flows to render steps, dismiss on submit, scroll up on each next step and style both input
 * layouts.
 */
package com.veltelio.uniwell.presentation.recipe.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DGiveFeedbackBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import app.viewmodel.factory.ViewModelFactory
import app.recipe.model.FeedbackEvent
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.article.epoxy.ClickHandler
import app.article.epoxy.ViewClickListener
import app.recipe.ui.ClickDispatcher2
import app.recipe.ui.FeedbackScrollListener
import app.recipe.ui.FeedbackStateCollector
import app.recipe.ui.GiveFeedbackErrorCoroutine
import customentry.DispatchingClickListener
import app.recipe.ui.GiveFeedbackFragmentArgs
import fragment.lifecycle.viewLifecycle
import reactivecircus.flowbinding.android.widget.textChanges
import recipe.viewmodel.GiveFeedbackViewModel

class GiveFeedbackFragment(viewModelFactory: ViewModelFactory) :
    BaseBottomSheetFragment(R.layout.d_give_feedback) {

    /**
     * Built by the injected factory and scoped to this fragment.
     */
    val viewModel: GiveFeedbackViewModel by viewModels { viewModelFactory }
    internal val binding by viewBinding(DGiveFeedbackBinding::bind)

    /**
     * Supplies courseId, read once in onCreate.
     */
    private val args: GiveFeedbackFragmentArgs by navArgs()

    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Same style as the dialog built in onCreateDialog.
     */
    override fun getTheme() = R.style.ProfilePicker_BottomSheetDialog_Fullscreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start the feedback flow for this course from its first step
        viewModel.detailsText = args.courseId
        // The history is cleared before defaults are added, so creating the fragment again does
        // not stack a second set. The defaults must be non-empty, or reading index 0 below throws.
        viewModel.stepIndex = 0
        viewModel.stepHistory.run {
            clear()
            addAll(GiveFeedbackViewModel.defaultOptions)
        }
        viewModel.currentStepState.value = viewModel.stepHistory[viewModel.stepIndex]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(
            requireContext(), R.style.ProfilePicker_BottomSheetDialog_Fullscreen
        ).apply {
            // Expands on show, so the sheet does not stop at its collapsed peek height.
            setOnShowListener {
                (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Enabled from creation, so a back press runs onPreviousStep and does not close the
            // dialog itself. The close icon below is the direct way out.
            val onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = viewModel.onPreviousStep()
            }
            onBackPressedDispatcher.addCallback(onBackPressedCallback)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismisses at once, skipping the step history.
        binding.imageView.setOnClickListener { dismiss() }
        // The next-step button (under the answer): checks the details, sends the answer, moves on.
        binding.hintView.setOnClickListener(ClickHandler(this, 1))
        // Each listener object gets this fragment and an int code. What the code selects is
        // decided inside those classes.
        binding.positiveButton.setOnClickListener(DispatchingClickListener(this, 1))
        binding.negativeButton.setOnClickListener(ClickDispatcher2(this, 0))
        binding.backButton.setOnClickListener(ViewClickListener(this, 4))
        binding.scrollView.setOnScrollChangeListener(FeedbackScrollListener(this))
        // Moves focus to the negative details field and forces the soft keyboard open with
        // SHOW_FORCED.
        binding.titleView.setOnClickListener {
            binding.negativeDetailsInput.run {
                requestFocus()
                val imm = requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
        binding.errorView.setOnClickListener { viewModel.onContinueDismissError() }
        binding.progressBar.animationDuration = 200L
        viewLifecycle.launch {
            // Collects only while resumed. Collection is cancelled on pause and restarted on the
            // next resume. debounce(100) sends only the text that stays unchanged for 100 ms, so
            // typing "a" then "ab" within 100 ms sends "ab" once.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                binding.positiveDetailsInput.textChanges()
                    .debounce(100)
                    .collect { viewModel.onDetailsUpdated(it.toString()) }
            }
        }
        viewLifecycle.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The negative field feeds the same onDetailsUpdated as the positive one.
                binding.negativeDetailsInput.textChanges()
                    .debounce(100)
                    .collect { viewModel.onDetailsUpdated(it.toString()) }
            }
        }
        // These flows run for the whole view lifecycle, without the RESUMED gate used for the text
        // inputs.
        viewModel.currentStepFlow
            .onEach { FeedbackStateCollector(this)(it) }.launchIn(viewLifecycle)
        viewModel.submitFlow.onEach {
            dismiss()
        }.launchIn(viewLifecycle)
        // Scrolls to the top first, then hands the same event to GiveFeedbackErrorCoroutine.
        viewModel.nextStepFlow.onEach { binding.scrollView.smoothScrollTo(0, 0) }.onEach(GiveFeedbackErrorCoroutine(this)).launchIn(viewLifecycle)
        viewModel.textInputFlow.onEach { event ->
            showFeedbackEvent(binding.positiveDetailsLayout, event)
            // Each event styles both layouts the same way.
            showFeedbackEvent(binding.negativeDetailsLayout, event)
        }.launchIn(viewLifecycle)
    }

    internal fun showFeedbackEvent(
        layout: TextInputLayout,
        it: FeedbackEvent,
    ) {
        // Resolves the event's message into a string with the current context.
        val message = it.message.asString(requireContext())
        when (it.kind) {
            FeedbackEvent.Kind.Error -> {
                layout.isErrorEnabled = true
                layout.error = message
                layout.boxBackgroundColor =
                    ContextCompat.getColor(requireContext(), R.color.bg_error_inputfield)
            }

            // Clears the error and restores the empty background colour.
            FeedbackEvent.Kind.Normal -> {
                layout.isErrorEnabled = false
                layout.error = null
                layout.boxBackgroundColor =
                    ContextCompat.getColor(requireContext(), R.color.bg_empty_inputfield)
                // A blank message leaves any earlier helper text in place, because helperText is
                // set only when the message is non-blank.
                message.takeIf { it.isNotBlank() }?.let {
                    layout.helperText = it
                }
            }
        }
    }
}
