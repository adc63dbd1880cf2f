/*
 * Shows a full-height bottom sheet where the user edits a portion amount or picks a suggestion
 * row, passing each input to a RecipePortionViewModel shared with the activity. Clicks, text
 * changes and row taps go into the view model as calls or actions. Three of its flows come back:
 * one fills the amount field, one delivers edited ingredient data as a navigation result, and one
 * closes the sheet. Collection is tied to the view lifecycle, and loadData is called only after
 * the three collectors are launched. The sent flag links delivery and closing, so once data has
 * gone out, Close pops further back.
 */
package com.veltelio.uniwell.presentation.recipe.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DRecipePortionBinding
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialogs.BottomSheetShowListener
import dialogs.RecipePortionBottomSheetArgs
import app.ui.util2.setThrottledClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fragment.lifecycle.viewLifecycle
import uicommon.setNavigationResult
import app.recipe.model.PortionState
import recipe.viewmodel.RecipePortionViewModel

class RecipePortionBottomSheet : BaseBottomSheetFragment(R.layout.d_recipe_portion) {

    /**
     * Activity scope keeps this view model alive after the sheet is gone, which is why onDestroy
     * calls clearResources.
     */
    val viewModel by activityViewModels<RecipePortionViewModel>()

    val binding by viewBinding(DRecipePortionBinding::bind)

    val args by navArgs<RecipePortionBottomSheetArgs>()

    override fun getTheme(): Int = R.style.Theme_Amo_BottomSheet_ExpandToFullHeight

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    override fun onDestroy() {
        viewModel.clearResources()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closeImageView.setThrottledClickListener { viewModel.sendAction(RecipeAction.GoBack) }
            saveButton.setThrottledClickListener { viewModel.sendAction(RecipeAction.SaveData) }
            // The watcher also fires for the setText made by the screenState collector, so each
            // Content amount is fed back through onPortionValueChanged.
            lifecycleScope.launchWhenStarted { amountEditText.doAfterTextChanged { viewModel.onPortionValueChanged(it.toString()) } }
            suggestionInput.setDropDownBackgroundResource(R.color.lightBackground)
            suggestionInput.setOnClickListener { suggestionInput.showDropDown() }
            // Only the tapped row's position reaches the view model, which must map it to its own
            // suggestion list.
            suggestionInput.setOnItemClickListener { _, _, position, _ -> viewModel.onDialogItemClicked(position) }
        }
        viewModel.screenState
            .onEach { state ->
                if (state is PortionState.Content) binding.amountEditText.setText(state.amount)
            }
            .launchIn(viewLifecycle)
        viewModel.ingredientsFlow.onEach(::sendData).launchIn(viewLifecycle)
        viewModel.actionFlow.onEach { handleAction(it) }.launchIn(viewLifecycle)
        // The same screenData carries navDestinationId, which is used both as the result target
        // and for closing.
        viewModel.loadData(screenData = args.screenData)
    }

    // Set once the sheet has handed its data on: it then closes back to the screen that takes the data.
    private var sent = false

    private fun sendData(data: RecipeEditIngredientData) {
        // The screen that takes the edited data (the editor or recipe screen, also past the swap and search screens that
        // opened the sheet) reads it from its back stack entry.
        setNavigationResult(args.screenData.navDestinationId, "com.veltelio.uniwell.recipe.portion.edit.screen.data", data)
        sent = true
    }

    private fun handleAction(action: RecipeAction?) {
        when (action) {
            // With inclusive set to false, the target screen stays on top. For a stack of editor,
            // search and sheet, Close returns to the editor after a send, but only to search
            // without one.
            RecipeAction.Close -> if (sent) {
                findNavController().popBackStack(args.screenData.navDestinationId, false)
            } else {
                findNavController().popBackStack()
            }
            else -> {}
        }
    }
}
