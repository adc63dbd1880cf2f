/*
 * Builds the form for logging a custom food entry and connects it to a view model shared with the
 * enclosing sheet. When prepared nutrition values arrive in the navigation args, they are pushed
 * into the view model before any flow is collected. Each input's text changes are forwarded to the
 * view model as strings or parsed floats. The view model's flows drive the log button state,
 * snackbars and per-field errors. The description field gets focus and the keyboard on resume
 * unless the form was pre-filled.
 */
package com.veltelio.uniwell.presentation.trackers.fragments

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText
import com.google.android.material.snackbar.Snackbar
import app.dialog.BaseFragment
import app.dialog.viewBinding
import customentry.CustomEntryArgs
import databinding.DCustomEntryBinding
import app.customentry.ActionButtonType
import app.customentry.CustomEntryAction
import app.customentry.CustomEntryState
import entrymodels.ValidationEvent
import input.filter.DecimalInputFilter
import app.ui2.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model5.Amount
import app.units2.UnitSystem
import reactivecircus.flowbinding.android.widget.textChanges
import fragment.lifecycle.viewLifecycle
import app.ui.util2.setDebouncedClickListener
import units.UnitSystemManager
import app.tracker.foodinfo.CustomEntryViewModel

/**
 * The injected unitSystemManager only picks the field suffixes, while gram conversion of prepared
 * values goes through the view model's own unitSystemManager.
 */
class CustomEntryFragment(
    private val unitSystemManager: UnitSystemManager
) : BaseFragment(R.layout.d_custom_entry) {

    // The sheet's view model (the sheet > its nav host > this form), which closes the sheet once the entry is saved.
    internal val viewModel: CustomEntryViewModel by lazy { ViewModelProvider(requireParentFragment().requireParentFragment())[CustomEntryViewModel::class.java] }
    internal val binding: DCustomEntryBinding by viewBinding(DCustomEntryBinding::bind)
    /**
     * Args supply the entry date, optional prepared nutritions, and the alteTor, photoSource and
     * tab values passed with every action click.
     */
    internal val args by navArgs<CustomEntryArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The date is copied into the view model on every view creation, before any prefill or
        // listener setup.
        viewModel.date = args.date.value
        // Description and calories are copied unchanged, and each gram macro is converted to the
        // current unit system's amount. A null gram value stays null.
        args.preparedNutritions?.let { prepared ->
            // Gram values of the prepared entry are converted to the current unit system
            val unitSystemManager = viewModel.unitSystemManager
            val state = CustomEntryState(
                description = prepared.description,
                calories = prepared.calories,
                carbs = prepared.carbsGrams?.toFloat()?.let { unitSystemManager.createAmount(it, Amount.AmountUnit.Weight, null).value },
                proteins = prepared.proteinsGrams?.toFloat()?.let { unitSystemManager.createAmount(it, Amount.AmountUnit.Weight, null).value },
                fats = prepared.fatsGrams?.toFloat()?.let { unitSystemManager.createAmount(it, Amount.AmountUnit.Weight, null).value }
            )
            // Setting formData first and calling updateActionState last lets the action state be
            // computed from the pre-filled values.
            viewModel.formData = state
            viewModel.uiStateFlow.update { CustomEntryAction.CreateWithPrepared(state) }
            viewModel.updateActionState()
        }
        with(binding) {
            // The divider appears only when the content is scrolled away from the top. For
            // example, scrollY 0 hides it and scrollY 12 shows it.
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                divider.isVisible = scrollY > 0
            })
            // Closing pops the navigation back stack instead of dismissing the sheet directly.
            closeButton.setOnClickListener { findNavController().popBackStack() }
            // Log and undo share one handler that differs only by the button type.
            logButton.setDebouncedClickListener { viewModel.onActionClicked(ActionButtonType.Log, args.alteTor, args.photoSource, args.tab) }
            undoLogButton.setDebouncedClickListener { viewModel.onActionClicked(ActionButtonType.UndoLog, args.alteTor, args.photoSource, args.tab) }

            // One filter array instance is assigned to all four numeric inputs.
            val filters = arrayOf<InputFilter>(DecimalInputFilter(5))
            caloriesInput.filters = filters
            carbsInput.filters = filters
            proteinsInput.filters = filters
            fatsInput.filters = filters

            // The kg or lb suffix resource is chosen once at view creation, so a unit system
            // change is reflected only when the view is recreated.
            when (unitSystemManager.unitSystem) {
                UnitSystem.Metric -> {
                    carbsInputLayout.suffixText = getString(R.string.kg_suffix)
                    proteinsInputLayout.suffixText = getString(R.string.kg_suffix)
                    fatsInputLayout.suffixText = getString(R.string.kg_suffix)
                }
                UnitSystem.Imperial -> {
                    carbsInputLayout.suffixText = getString(R.string.lb_suffix)
                    proteinsInputLayout.suffixText = getString(R.string.lb_suffix)
                    fatsInputLayout.suffixText = getString(R.string.lb_suffix)
                }
            }

            // skipInitialValue stops the text present at subscription from being reported as an
            // edit. A later setText, such as the prefill below, is still reported.
            descriptionInput.textChanges().skipInitialValue().onEach {
                viewModel.onDescriptionChanged(it.toString())
            }.launchIn(viewLifecycle)
            // A parsed value like "12.5" reaches the view model as 12.5f. Empty or non-numeric
            // text like "." arrives as null.
            caloriesInput.textChanges().skipInitialValue().mapToFloat().onEach {
                viewModel.onCaloriesChanged(it)
            }.launchIn(viewLifecycle)
            carbsInput.textChanges().skipInitialValue().mapToFloat().onEach {
                viewModel.onCarbsChanged(it)
            }.launchIn(viewLifecycle)
            proteinsInput.textChanges().skipInitialValue().mapToFloat().onEach {
                viewModel.onProteinsChanged(it)
            }.launchIn(viewLifecycle)
            fatsInput.textChanges().skipInitialValue().mapToFloat().onEach {
                viewModel.onFatsChanged(it)
            }.launchIn(viewLifecycle)

            viewModel.formState.onEach { enabled ->
                logButton.isEnabled = enabled.isButtonEnabled
            }.launchIn(viewLifecycle)

            // Only ValidationEvent.Error is shown, as a short snackbar. Other events are ignored
            // here.
            viewModel.eventFlow.onEach {
                if (it is ValidationEvent.Error) { Snackbar.make(root, it.message, Snackbar.LENGTH_SHORT).show() }
            }.launchIn(viewLifecycle)

            // Only the description text is written back into a field here, and its focus is
            // cleared so the keyboard logic below stays consistent.
            viewModel.uiState.onEach {
                if (it is CustomEntryAction.CreateWithPrepared) {
                    descriptionInput.setText(it.prepared.description)
                    descriptionInput.clearFocus()
                }
            }.launchIn(viewLifecycle)

            // A null error clears the calories field's error.
            viewModel.caloriesError.onEach {
                caloriesInputLayout.error = it?.asString(requireContext())
            }.launchIn(viewLifecycle)

            // Empty messages become null, which clears that field's error. For example, a carbs
            // message of "" removes any shown carbs error.
            viewModel.refreshes.onEach {
                caloriesInputLayout.error = it.caloriesErrorMessage.takeIf { it.isNotEmpty() }
                proteinsInputLayout.error = it.proteinsErrorMessage.takeIf { it.isNotEmpty() }
                carbsInputLayout.error = it.carbsErrorMessage.takeIf { it.isNotEmpty() }
                fatsInputLayout.error = it.fatsErrorMessage.takeIf { it.isNotEmpty() }
            }.launchIn(viewLifecycle)

            // This block reruns on every resume. The 150 ms delay is cancelled if the fragment
            // leaves RESUMED first, so focus and keyboard are then skipped.
            viewLifecycle.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (viewModel.uiState.value !is CustomEntryAction.CreateWithPrepared) {
                        delay(150)
                        val descriptionInput = binding.descriptionInput
                        descriptionInput.requestFocus()
                        descriptionInput.showKeyboard()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Walks the hierarchy depth-first, descending into each nested group before later
         * siblings, so views are appended in layout order. Only CustomTextInputEditText instances
         * are added, and other leaf views are ignored.
         */
        fun collectEditTexts(viewGroup: ViewGroup, list: MutableList<View>) {
            for (i in 0 until viewGroup.childCount) {
                when (val view = viewGroup.getChildAt(i)) {
                    is ViewGroup -> collectEditTexts(view, list)
                    is CustomTextInputEditText -> list.add(view)
                    else -> { }
                }
            }
        }
    }
}

// Parses the entered text of a numeric input into a number, or null when it is not one
private fun Flow<CharSequence>.mapToFloat(): Flow<Float?> = map { it.toString().toFloatOrNull() }
