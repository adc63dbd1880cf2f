/*
 * Shows a bottom sheet where the user types the ingredients they are missing and sends them as a
 * request through the meal plan builder view model. Each text edit is pushed to the view model.
 * The send button's enabled state follows the view model's flows, and a click starts the request.
 * The sheet closes when the view model emits requestSentEvent. Every collection runs in
 * viewLifecycleScope, so it stops when the dialog's view is destroyed.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.dialog

import analytics.Analytics
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import builder.MealPlanBuilderViewModel
import builderargs.RequestArgs
import clicks.setSafeOnClickListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DIngredientsRequestBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import flows.observeConditions
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import popup.setupAsPopupShort
import reactivecircus.flowbinding.android.view.focusChanges
import reactivecircus.flowbinding.android.widget.textChanges
import lifecycle.viewLifecycleScope

class IngredientsRequestDialog(private val analytics: Analytics) :
    BaseBottomSheetFragment(R.layout.d_ingredients_request) {

    /**
     * The view model is scoped to the meal_plan_builder_graph back stack entry, so this dialog
     * shares one instance with the other destinations of that graph.
     */
    private val viewModel: MealPlanBuilderViewModel by navGraphViewModels(R.id.meal_plan_builder_graph) {
        defaultViewModelProviderFactory
    }
    private val binding by viewBinding(DIngredientsRequestBinding::bind)
    private val args: RequestArgs by navArgs()

    override fun getTheme() = R.style.Theme_MyDialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns a dialog that is not a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupAsPopupShort(0.51f, 3, requireActivity(), dialog)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // skipInitialValue drops the text emitted on subscription, so the view model hears
            // only real edits. distinctUntilChanged drops consecutive identical strings.
            missingIngredientsText.textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .distinctUntilChanged()
                .onEach { viewModel.onIngredientsTextChanged(it) }
                .observeConditions(listOf(viewModel.canSendRequest)) { isValid ->
                    actionButton.isEnabled = isValid
                }
                .launchIn(viewLifecycleScope)

            // The floating hint is enabled only while the field has focus.
            missingIngredientsText.focusChanges()
                .onEach { tilMissingIngredients.isHintEnabled = it }
                .launchIn(viewLifecycleScope)

            actionButton.setSafeOnClickListener { viewModel.onRequestClicked() }


            // The button is enabled only when no request is running and sending is allowed. For
            // example, inProgress=true with canSend=true gives false. combine emits only after
            // both flows have emitted once.
            combine(viewModel.isRequestInProgress, viewModel.canSendRequest) { inProgress, canSend ->
                !inProgress && canSend
            }
                .onEach { enabled -> actionButton.isEnabled = enabled }
                .launchIn(viewLifecycleScope)

            // Each emission closes the sheet, once the request has completed.
            viewModel.requestSentEvent
                .onEach { dismiss() }
                .launchIn(viewLifecycleScope)
        }
    }
}
