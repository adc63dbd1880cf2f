/*
 * Hosts the fasting onboarding flow as a Compose bottom sheet and turns view model events into
 * fragment results for the parent. When the view is created it sets the view model's source and
 * step list, launches state restoration, caps the sheet height, and starts collecting close, plan
 * selection and finish events. Each event posts a result under REQUEST_KEY with a single flag and
 * then dismisses the sheet. Back presses go to the view model instead of closing the sheet. A
 * separate closed result is sent on detach unless the activity is only being recreated.
 */
package com.veltelio.uniwell.presentation.fasting.onboard.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.BaseBottomSheetFragment
import app.ui2.setMaxHeightPercent
import app.ui.extensions.resolve
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fasting.onboard.FastingOnboardDialogArgs
import app.fasting4.StepTag
import app.fasting.onboard.FastingOnboardViewModel
import app.fasting.onboard.restorePreviousState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lifecycle.viewLifecycleScope
import theme.UniwellThemeContainer

class FastingOnboardDialog : BaseBottomSheetFragment() {

    private val args by navArgs<FastingOnboardDialogArgs>()

    /**
     * Public so that OnboardContent can read its state and forward UI callbacks to it.
     */
    val viewModel: FastingOnboardViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            val onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            }
            // The fragment is the callback's lifecycle owner, so the callback is removed with the
            // fragment. Because it is enabled from the start, a back press reaches the view model
            // instead of simply cancelling the sheet.
            onBackPressedDispatcher.addCallback(this@FastingOnboardDialog, onBackPressedCallback)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                UniwellThemeContainer {
                    OnboardContent(fragment = this@FastingOnboardDialog)
                }
            }
        }
    }

    override fun onDetach() {
        // A null activity also counts as a real close. During a configuration change the result is
        // skipped, so listeners don't treat recreation as the sheet closing.
        if (activity?.isChangingConfigurations != true) setFragmentResult(FASTING_ONBOARD_DIALOG_CLOSED, bundleOf())
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            source = args.source
            plans = listOf(
                StepTag.PrimaryPlanStep,
                StepTag.NewEatingTimeStep,
                StepTag.AllSetInteractiveStep
            )
            // Source and the three-step plan list are set before restoration is launched. The
            // launched coroutine's own scope is passed in, and it belongs to viewModelScope rather
            // than to this view.
            viewModelScope.launch { restorePreviousState(this) }
        }

        (dialog as BottomSheetDialog).setMaxHeightPercent(0.95f, 3, requireActivity())

        // Each collector below sets the result first and dismisses second. The three differ only
        // in which key the bundle carries.
        viewModel.closeDialogEvents.onEach {
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(CLOSE_DIALOG to true))
            dismiss()
        }.launchIn(viewLifecycleScope)

        // Once the chosen plan is saved, DIARY_DEST tells the parent to show the plan.
        viewModel.selectPlanEvents.onEach {
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(DIARY_DEST to true)
            )
            dismiss()
        }.launchIn(viewLifecycleScope)

        // The error is resolved to text and handed back as SHOW_MESSAGE so the parent can show it once
        // the sheet is gone.
        viewModel.finishEvents.onEach {
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(SHOW_MESSAGE to it.errorType.resolve(requireContext()))
            )
            dismiss()
        }.launchIn(viewLifecycleScope)
    }

    companion object {
        /**
         * Parent listeners register under this key and check whether the bundle holds
         * SHOW_MESSAGE, DIARY_DEST or CLOSE_DIALOG.
         */
        const val REQUEST_KEY = "OnboardingDialogDto"

        const val SHOW_MESSAGE = "SHOW_MESSAGE"
        const val DIARY_DEST = "DIARY_DEST"
        const val CLOSE_DIALOG = "CLOSE_DIALOG"

        /**
         * Posted with an empty bundle from onDetach, apart from REQUEST_KEY results, so a parent
         * can receive it in addition to one of those.
         */
        const val FASTING_ONBOARD_DIALOG_CLOSED = "FASTING_ONBOARD_DIALOG_CLOSED"
    }
}
