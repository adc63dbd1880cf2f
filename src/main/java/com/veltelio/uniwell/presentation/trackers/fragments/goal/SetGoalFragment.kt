/*
 * Shows a screen for entering a target weight goal and connects its text field to SetGoalViewModel
 * in both directions. The navigation goal is handed to the view model first. Each edit is then
 * parsed to a nullable Float and written into weightInput. The view model answers through separate
 * flows: a formatted weight, range errors, continue errors shown as snackbars, or a no-internet
 * signal that closes the screen. All collectors are bound to the view lifecycle, so they stop when
 * the view is destroyed.
 */
package com.veltelio.uniwell.presentation.trackers.fragments.goal

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FSetGoalBinding
import app.ui2.setFragmentResult
import input.filter.DecimalInputFilter
import app.extensions.formatDecimal
import lambdas.SetGoalArgs
import fragment.lifecycle.viewLifecycle
import app.base.UiText
import app.units2.UnitSystem
import app.ui.extensions.resolve
import units.UnitSystemManager
import app.ui.util2.setThrottledClickListener
import trackers.goal.viewmodels.SetGoalViewModel
import reactivecircus.flowbinding.android.widget.textChanges
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.math.min

class SetGoalFragment(
    private val unitSystemManager: UnitSystemManager
) : BaseFragment(R.layout.f_set_goal) {

    private val args by navArgs<SetGoalArgs>()

    private val binding by viewBinding(FSetGoalBinding::bind)

    private val viewModel by viewModels<SetGoalViewModel>()

    override fun applyInsets(insets: Insets) {
        binding.bottomButtons.setBottomInset(insets.bottom)
        binding.toolbar.updatePadding(top = insets.top)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.goal = args.goal

        binding.targetWeight.filters = arrayOf<InputFilter>(DecimalInputFilter(3))

        binding.toolbar.setNavigationOnClickListener { navigateUpOrFinish(this) }

        binding.updateGoalButton.setThrottledClickListener {
            viewModel.onContinueClick()
        }

        // skipInitialValue keeps the existing text from being pushed on subscribe. Text that does
        // not parse, such as "" or ".", becomes null rather than leaving the previous value in
        // place.
        binding.targetWeight.textChanges()
            .skipInitialValue()
            .map { it.toString().toFloatOrNull() }
            .onEach { viewModel.weightInput.value = it }
            .launchIn(viewLifecycle)

        viewModel.noInternetFlow
            .onEach {
                // The result is posted before navigating up, so the screen registered under
                // R.id.survey_screen receives true under "close_choose_fragment".
                setFragmentResult(R.id.survey_screen, "close_choose_fragment", true)
                navigateUpOrFinish(this)
            }
            .launchIn(viewLifecycle)

        viewModel.continueFlow
            .onEach {
                showSnackbarMessage(UiText.Simple(it.errorType.resolve(requireContext())))
            }
            .launchIn(viewLifecycle)

        viewModel.weightErrorsFlow
            .onEach {
                // The error's textId is formatted with its min and max bounds.
                binding.inputLayout.error = getString(it.textId, it.min, it.max)
            }
            .launchIn(viewLifecycle)

        viewModel.weightStateFlow
            .filterNotNull()
            .onEach {
                // Any new weight value clears a previously shown range error.
                binding.inputLayout.isErrorEnabled = false
                // selectionEnd is read before the text is replaced. With the cursor at 5 and new
                // text "72.5" of length 4, the selection is clamped to 4.
                val selectionEnd = binding.targetWeight.selectionEnd
                binding.targetWeight.setTextWithoutNotify(it.formatDecimal(2))
                // Keep the cursor where it was, clamped to the new text length
                binding.targetWeight.setSelection(min(binding.targetWeight.text?.length ?: 0, selectionEnd))
            }
            .launchIn(viewLifecycle)

        // Imperial shows lb and any other unit system shows kg. This is read once per view
        // creation.
        if (unitSystemManager.unitSystem == UnitSystem.Imperial) {
            binding.inputLayout.suffixText = getString(R.string.lb)
        } else {
            binding.inputLayout.suffixText = getString(R.string.kg)
        }

    }
}
