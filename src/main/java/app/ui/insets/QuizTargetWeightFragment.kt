/*
 * Shows a quiz slide where the user types a target weight and picks Imperial or Metric on a
 * two-tab layout. Typed text is parsed to a Float and written into the TargetWeightAnswer held in
 * viewModel.steps. Tab picks go to viewModel.selectUnitSystem. onStepLoaded draws a given answer
 * back onto the views: title, tab, weight text, unit suffix and errors. Tab position 0 means
 * Imperial and 1 means Metric, and both directions of that mapping must stay in step.
 */
package app.ui.insets

import analytics.Analytics
import android.os.Bundle
import android.view.View
import app.bodymetrics.StepAnswer
import app.dialog.viewBinding
import app.units2.UnitSystem
import app.ui.binding.FQuizTargetWeightBinding
import com.veltelio.uniwell.R
import app.extensions.formatDecimal
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import localization.resolveText
import logging.Logger
import presentation.logmeal.validation.ValidationError
import quiz.steps.BaseQuizSlideFragment
import reactivecircus.flowbinding.android.widget.textChanges
import reactivecircus.flowbinding.material.TabLayoutSelectionEvent
import reactivecircus.flowbinding.material.tabSelectionEvents

class QuizTargetWeightFragment(
    analytics: Analytics,
) : BaseQuizSlideFragment(R.layout.f_quiz_target_weight, analytics) {

    private val binding by viewBinding(FQuizTargetWeightBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial text is skipped so that only user edits reach the state. Text that is not a
        // number is stored as a null target weight.
        binding.targetWeight.textChanges()
            .skipInitialValue()
            .map { it.toString().toFloatOrNull() }
            .onEach { weight ->
                binding.inputLayout.isErrorEnabled = false
                // Only TargetWeightAnswer entries are rewritten, and other answers pass through
                // unchanged. Its TargetWeight errors are dropped so a stale range message does not
                // return on the next load.
                viewModel.steps.update { answers ->
                    answers.map { answer ->
                        if (answer is StepAnswer.TargetWeightAnswer) {
                            answer.copy(
                                userData = answer.userData.copy(targetWeight = weight),
                                validationErrors = answer.validationErrors.filter { error -> error !is ValidationError.TargetWeight },
                            )
                        } else answer
                    }
                }
            }
            .launchIn(viewLifecycle)

        // drop(1) discards the first selection event, so only later tab changes reach
        // selectUnitSystem.
        binding.tabLayout.tabSelectionEvents()
            .drop(1)
            .onEach { event ->
                when (event) {
                    is TabLayoutSelectionEvent.TabSelected -> {
                        // Any position other than 0 maps to Metric, matching the reverse mapping
                        // in onStepLoaded.
                        val selectedUnitSystem = if (event.tab.position == 0) {
                            UnitSystem.Imperial
                        } else UnitSystem.Metric
                        viewModel.selectUnitSystem(selectedUnitSystem)
                    }
                    else -> Unit
                }
            }
            .launchIn(viewLifecycle)
    }

    override val stepCount: Int = 0

    override fun onStepLoaded(state: StepAnswer) {
        // The cast throws if this slide receives any other answer type.
        state as StepAnswer.TargetWeightAnswer
        binding.labelView.text = state.step.title.resolveText(requireContext())
        val selectedTabPosition = when (state.userData.unitSystem) {
            UnitSystem.Imperial -> 0
            UnitSystem.Metric -> 1
        }
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(selectedTabPosition))
        // The cursor is read before the text is replaced, then clamped to the new length. For
        // example, a cursor at 5 over the new text "72.5" ends at 4.
        val lastCursorPosition = binding.targetWeight.selectionEnd
        binding.targetWeight.setTextWithoutNotify(state.userData.targetWeight?.formatDecimal(2))
        binding.targetWeight.setSelection(minOf(binding.targetWeight.text?.length ?: 0, lastCursorPosition))

        if (state.userData.unitSystem == UnitSystem.Imperial) {
            binding.inputLayout.suffixText = getString(R.string.lbs)
        } else binding.inputLayout.suffixText = getString(R.string.kg)

        // A TargetWeight error fills its textId with min and max. Any other error kind is only
        // logged.
        state.validationErrors.forEach { error ->
            when (error) {
                is ValidationError.TargetWeight -> {
                    binding.inputLayout.error =
                        getString(error.textId, error.min, error.max)
                }
                else -> Logger.w("Error $error not supported by current screen")
            }
        }
    }
}
