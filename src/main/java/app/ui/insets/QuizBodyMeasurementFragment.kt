/*
 * Runs the body-measurement quiz step, which collects weight, height (with a second inches field
 * for imperial units), age and a unit-system tab. Each field's text edits are parsed and written
 * into the BodyMeasurementAnswer held in viewModel.steps, and the same edit clears that field's
 * validation error. onStepLoaded pushes that state back into the views: it selects the tab, fills
 * the fields, swaps suffixes, hints and focus order for the unit system, and shows errors. Tab
 * changes go to viewModel.selectUnitSystem, and focusing a field schedules a delayed scroll to it.
 */
package app.ui.insets

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FQuizBodyMeasurmentBinding
import app.extensions.formatTwoDecimals
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import fragment.lifecycle.viewLifecycle
import localization.resolveText
import logging.Logger
import quiz.steps.BaseQuizSlideFragment
import app.bodymetrics.StepAnswer
import app.bodymetrics.StepAnswer.BodyMeasurementAnswer
import presentation.logmeal.validation.ValidationError.Age
import presentation.logmeal.validation.ValidationError.CurrentWeight
import presentation.logmeal.validation.ValidationError.Height
import reactivecircus.flowbinding.android.view.focusChanges
import reactivecircus.flowbinding.android.widget.textChanges
import reactivecircus.flowbinding.android.view.scrollChangeEvents
import reactivecircus.flowbinding.material.TabLayoutSelectionEvent
import reactivecircus.flowbinding.material.tabSelectionEvents
import scrolling.ScrollToViewRunnable
import app.units2.UnitSystem
import app.dialog.viewBinding
import app.ui2.moveCursorToEnd

class QuizBodyMeasurementFragment(
    analytics: Analytics
) : BaseQuizSlideFragment(R.layout.f_quiz_body_measurment, analytics) {

    internal val binding by viewBinding(FQuizBodyMeasurmentBinding::bind)

    /**
     * Reports the scroll view's current vertical offset in pixels, so it can only be read while
     * the view binding exists.
     */
    override val stepCount: Int
        get() = binding.scrollView.scrollY

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsPaddingListener(view, this))

        // With parent-hierarchy animation off, layout transitions inside the container animate
        // only the container's children and not its ancestors, such as the scroll view.
        binding.container.layoutTransition.apply {
            setAnimateParentHierarchy(false)
        }
        // Each scroll event passes the new vertical offset to updateProgressIcon, and collection
        // stops with the view lifecycle.
        binding.scrollView.scrollChangeEvents()
            .onEach { updateProgressIcon(it.scrollY) }
            .launchIn(viewLifecycle)

        with(binding) {
            // skipInitialValue keeps the text already present at subscription from being stored as
            // an edit. toFloatOrNull turns empty or unparseable text into null, so "72.5" gives
            // 72.5f while "" or "7," gives null, which clears the stored weight.
            currentWeight.textChanges()
                .skipInitialValue()
                .map { it.toString().toFloatOrNull() }
                .onEach { weight ->
                    currentWeightContainer.isErrorEnabled = false
                    // The whole list is replaced in one update. Only BodyMeasurementAnswer entries
                    // are copied and the others pass through unchanged. Dropping the CurrentWeight
                    // error means a later onStepLoaded will not show it again.
                    viewModel.steps.update { answers ->
                        answers.map {
                            if (it is BodyMeasurementAnswer) {
                                it.copy(
                                    userData = it.userData.copy(currentWeight = weight),
                                    validationErrors = it.validationErrors.filterNot { it is CurrentWeight }
                                )
                            } else {
                                it
                            }
                        }
                    }
                }
                .launchIn(viewLifecycle)
            // Gaining focus schedules a scroll so the field is brought into view; losing focus
            // does nothing.
            currentWeight.focusChanges()
                .onEach { hasFocus ->
                    if (hasFocus) {
                        scrollTo(scrollView, currentWeight)
                    }
                }
                .launchIn(viewLifecycle)
        }

        with(binding) {
            currentHeight.textChanges()
                .skipInitialValue()
                .map { it.toString().toFloatOrNull() }
                .onEach { height ->
                    currentHeightContainer.isErrorEnabled = false
                    // The inches container is cleared as well because a Height error marks both
                    // height fields in onStepLoaded.
                    currentHeightInContainer.isErrorEnabled = false
                    viewModel.steps.update { answers ->
                        answers.map {
                            if (it is BodyMeasurementAnswer) {
                                it.copy(
                                    userData = it.userData.copy(height = height),
                                    validationErrors = it.validationErrors.filterNot { it is Height }
                                )
                            } else {
                                it
                            }
                        }
                    }
                }
                .launchIn(viewLifecycle)
            currentHeight.focusChanges()
                .onEach { hasFocus ->
                    if (hasFocus) {
                        scrollTo(scrollView, currentHeight)
                    }
                }
                .launchIn(viewLifecycle)
        }

        with(binding) {
            currentHeightIn.textChanges()
                .skipInitialValue()
                .map { it.toString().toFloatOrNull() }
                .onEach { heightIn ->
                    currentHeightInContainer.isErrorEnabled = false
                    // Editing the inches part also removes Height errors, so editing either half
                    // of an imperial height clears the shared error.
                    viewModel.steps.update { answers ->
                        answers.map {
                            if (it is BodyMeasurementAnswer) {
                                it.copy(
                                    userData = it.userData.copy(heightIn = heightIn),
                                    validationErrors = it.validationErrors.filterNot { it is Height }
                                )
                            } else {
                                it
                            }
                        }
                    }
                }
                .launchIn(viewLifecycle)
            currentHeightIn.focusChanges()
                .onEach { hasFocus ->
                    if (hasFocus) {
                        scrollTo(scrollView, currentHeightIn)
                    }
                }
                .launchIn(viewLifecycle)
        }

        with(binding) {
            // The age uses toIntOrNull, so "30.5" or empty text is stored as null.
            age.textChanges()
                .skipInitialValue()
                .map { it.toString().toIntOrNull() }
                .onEach { age ->
                    ageContainer.isErrorEnabled = false
                    viewModel.steps.update { answers ->
                        answers.map {
                            if (it is BodyMeasurementAnswer) {
                                it.copy(
                                    userData = it.userData.copy(age = age),
                                    validationErrors = it.validationErrors.filterNot { it is Age }
                                )
                            } else {
                                it
                            }
                        }
                    }
                }
                .launchIn(viewLifecycle)
            age.focusChanges()
                .onEach { hasFocus ->
                    if (hasFocus) {
                        scrollTo(scrollView, age)
                    }
                }
                .launchIn(viewLifecycle)
        }

        // The first emission is dropped, so only later selections call selectUnitSystem; selectTab
        // in onStepLoaded also emits here when it changes the tab.
        binding.tabLayout.tabSelectionEvents()
            .drop(1)
            .onEach { event ->
                if (event is TabLayoutSelectionEvent.TabSelected) {
                    // Tab position 0 means Imperial and any other position means Metric, which
                    // must match the tabIndex mapping in onStepLoaded.
                    val unitSystem = if (event.tab.position == 0) UnitSystem.Imperial else UnitSystem.Metric
                    viewModel.selectUnitSystem(unitSystem)
                }
            }
            .launchIn(viewLifecycle)
    }

    override fun onStepLoaded(state: StepAnswer) {
        // The cast throws ClassCastException if this step is given any other answer type.
        val step = state as BodyMeasurementAnswer
        val context = requireContext()
        binding.titleText.text = step.step.title.resolveText(context)

        val userData = step.userData
        val unitSystem = userData.unitSystem

        val tabIndex = when (unitSystem) {
            UnitSystem.Imperial -> 0
            UnitSystem.Metric -> 1
        }
        with(binding.tabLayout) { selectTab(getTabAt(tabIndex)) }

        // Each value is shown with formatTwoDecimals and the caret is moved to the end so typing
        // appends to the value; a null age passes null as the text.
        binding.currentWeight.setTextWithoutNotify(userData.currentWeight.formatTwoDecimals())
        binding.currentWeight.moveCursorToEnd()

        binding.currentHeight.setTextWithoutNotify(userData.height.formatTwoDecimals())
        binding.currentHeight.moveCursorToEnd()

        binding.currentHeightIn.setTextWithoutNotify(userData.heightIn.formatTwoDecimals())
        binding.currentHeightIn.moveCursorToEnd()

        binding.age.setTextWithoutNotify(userData.age?.toString())
        binding.age.moveCursorToEnd()

        val isImperial = userData.unitSystem == UnitSystem.Imperial
        // In imperial mode the focus order runs from height to the inches field. In metric mode
        // the inches field is hidden, so height jumps straight to age.
        if (isImperial) {
            with(binding.currentHeight) {
                nextFocusRightId = R.id.currentHeightIn
                nextFocusForwardId = R.id.currentHeightIn
                nextFocusDownId = R.id.currentHeightIn
            }
            binding.currentWeightContainer.suffixText = getString(R.string.general_unit_pounds)
            binding.currentHeightContainer.hint = getString(R.string.quiz_height_inches)
            binding.currentHeightContainer.suffixText = getString(R.string.general_unit_inches)
        } else {
            with(binding.currentHeight) {
                nextFocusRightId = R.id.age
                nextFocusForwardId = R.id.age
                nextFocusDownId = R.id.age
            }
            binding.currentWeightContainer.suffixText = getString(R.string.general_unit_kilograms)
            binding.currentHeightContainer.hint = getString(R.string.quiz_height_cm)
            binding.currentHeightContainer.suffixText = getString(R.string.general_unit_centimeters)
        }
        // The inches field is visible only for imperial units.
        binding.currentHeightInContainer.isVisible = isImperial

        // Each error is formatted with its min and max into its string resource. Errors are only
        // set here; they are cleared when the user edits the field. Error types this screen does
        // not handle are logged instead of shown.
        step.validationErrors.forEach { error ->
            when (error) {
                is CurrentWeight -> {
                    val errorMessage = getString(error.textId, error.min, error.max)
                    binding.currentWeightContainer.error = errorMessage
                }
                is Height -> {
                    val errorMessage = getString(error.textId, error.min, error.max)
                    binding.currentHeightContainer.error = errorMessage
                    // a blank error marks the inches field as invalid without repeating the message
                    binding.currentHeightInContainer.error = " "
                }
                is Age -> {
                    val errorMessage = getString(error.textId, error.min, error.max)
                    binding.ageContainer.error = errorMessage
                }
                else -> {
                    Logger.error("Error $error not supported by current screen")
                }
            }
        }
    }

    private fun scrollTo(scrollView: NestedScrollView, view: View) {
        // Each focus gain posts its own ScrollToViewRunnable to run 200 ms later on the scroll
        // view's handler, and earlier posts are not cancelled.
        scrollView.postDelayed(ScrollToViewRunnable(view, scrollView), 200)
    }
}
