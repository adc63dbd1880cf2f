/*
 * Hosts the recipe editor: the screen's state lives in a view model, and a list controller renders
 * it and forwards every edit back to that view model. Loading starts once per fragment instance in
 * onCreate, while onViewCreated sets up, for each new view, the click handlers, the controller
 * callbacks and one collector per view-model flow. Some flows navigate to the swap or portion
 * screens, and that screen's result comes back through a navigation result listener into
 * applyIngredientEdit. The other flows show snackbars and dialogs, toggle the save state or hand a
 * saved recipe back to the opener.
 */
package com.veltelio.uniwell.presentation.recipe.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeEditController
import databinding.FRecipeEditBinding
import app.analytics.events2.RecipeEditShownEvent
import app.viewmodel.factory.ViewModelFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.viewLifecycleScope
import uicommon.setNavigationResultListener
import kotlinx.coroutines.flow.distinctUntilChanged
import app.recipe.ui.RecipeEditAlertCollector
import app.callbacks7.LearnImageOrRecipeEditCallback
import app.recipe.ui.RecipeEditFragmentArgs
import app.recipe.ui.RecipeEditObserveContinuation6
import app.recipe.ui.RecipeEditObserveContinuation9
import app.recipe.ui.RecipeEditSnackbarCollector
import app.recipe.ui.RecipeEditContentChangeHandler
import app.recipe.ui.RecipeEditToPortionAction
import app.recipe.ui.RecipeEditToSwapAction
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData
import app.ui.util2.setThrottledClickListener
import recipe.viewmodel.RecipeEditViewModel

/**
 * Because the constructor takes arguments, the system can only recreate this fragment through a
 * FragmentFactory that supplies them.
 */
class RecipeEditFragment(
    internal val analytics: Analytics,
    private val viewModelFactory: ViewModelFactory,
) : BaseFragment(R.layout.f_recipe_edit) {

    val navArgs by navArgs<RecipeEditFragmentArgs>()
    internal val viewModel by viewModels<RecipeEditViewModel> { viewModelFactory }
    internal val binding by viewBinding(FRecipeEditBinding::bind)
    /**
     * One controller serves the whole fragment instance and outlives its views, so each
     * onViewCreated attaches it to the new list again.
     */
    private val controller = RecipeEditController()

    /**
     * Padding the root with the top and bottom insets keeps the toolbar and buttons clear of the
     * system bars.
     */
    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(top = insets.top, bottom = insets.bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The soft input mode is set on the host activity's window, so it applies to the whole
        // activity and not only to this screen.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        analytics.logEvent(RecipeEditShownEvent)
        // Loading here rather than in onViewCreated runs it once per fragment instance, so coming
        // back from the portion or swap screen does not reload. The prefix wraps the beta string
        // in parentheses: a string "Beta" yields "(Beta)".
        viewModel.initLoadRecipeDetails(
            courseIdCalculationId = navArgs.courseCalculationId,
            titlePrefix = "(${getString(R.string.common_beta)})",
            ingredientsData = navArgs.ingredientData,
        )
    }

    override fun onResume() {
        super.onResume()
        // Save availability is checked again on each resume, for example after returning from
        // another screen.
        viewModel.canSave()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The listener is tied to this destination's id and the key, so only a result posted
            // under that key for this entry reaches it. A value that is not
            // RecipeEditIngredientData arrives as null.
            setNavigationResultListener(
                R.id.recipeEditFragment,
                "com.veltelio.uniwell.recipe.portion.edit.screen.data",
            ) { data ->
                // The portion sheet (or the swap screens through it) hands back the ingredient's new
                // amount, or the ingredient that replaces it.
                viewModel.applyIngredientEdit(data as? RecipeEditIngredientData)
            }
            backButtonImageView.setThrottledClickListener { viewModel.handleBackButtonOnClick() }
            cancelButton.setThrottledClickListener { viewModel.openDiscardDialog() }
            saveButton.setThrottledClickListener { viewModel.saveButtonOnClick() }
        }
        with(binding.listView) {
            // Method references send list events straight to the view model, so the controller
            // itself keeps no edit state.
            controller.onTitleTextChangedListener = viewModel::onTitleTextChangedListener
            controller.onCookingStepChangedListener = viewModel::onCookingStepChangedListener
            controller.onAddCookingStepButtonClick = viewModel::onAddCookingStepButtonClick
            controller.onCookingStepDeleteListener = viewModel::onCookingStepDeleteListener
            controller.onEditButtonClick = viewModel::onEditIngredientButtonClick
            controller.onSwapButtonClick = viewModel::onSwapIngredientButtonClick
            controller.onDeleteButtonClick = viewModel::onDeleteIngredientButtonClick
            controller.onAddIngredientButtonClick = viewModel::onAddIngredientButtonClick
            setController(controller)
        }

        with(viewModel) {
            // Each flow gets its own collector in the view lifecycle scope, so collection ends
            // with the view and starts again for a new one.
            uiState.onEach(controller::setData).launchIn(viewLifecycleScope)
            // The flow named isLoading carries RecipeSwapScreenData, and each emission navigates
            // once.
            isLoading.onEach(::showSwapIngredientFragment).launchIn(viewLifecycleScope)
            errorMessage.onEach(::showPortionScreen).launchIn(viewLifecycleScope)
            message.onEach(
                RecipeEditSnackbarCollector(this@RecipeEditFragment)::emit,
            ).launchIn(viewLifecycleScope)
            dialog.onEach(
                RecipeEditAlertCollector(this@RecipeEditFragment)::emit,
            ).launchIn(viewLifecycleScope)
            saveResult.onEach {
                RecipeEditObserveContinuation6(this@RecipeEditFragment).execute()
            }.launchIn(viewLifecycleScope)
            // Only changes are passed on, so the repeated canSave calls from onResume do not touch
            // the view when the value stays the same.
            canSave.distinctUntilChanged().onEach(::onSaveButtonStateChanged).launchIn(viewLifecycleScope)
            snackbar.onEach(::closeScreenWithSuccessResult).launchIn(viewLifecycleScope)
            discardPrompt.onEach {
                RecipeEditObserveContinuation9(this@RecipeEditFragment).execute()
            }.launchIn(viewLifecycleScope)
        }

        // The add-recipe bottom sheet is shown only for a recipe that has no id yet.
        // The first own recipe's animation closed: the editor closes and hands the saved recipe on.
        setFragmentResultListener("com.veltelio.uniwell.event.custom.recipe.animation.closed") { _, _ ->
            viewModel.mutableOpenRecipe.trySend(viewModel.contentType)
        }

        // The callback receives this fragment and 1 along with the result key and bundle.
        setFragmentResultListener(
            requestKey = "com.veltelio.uniwell.recipe.update.next.time.closed",
        ) { key, bundle ->
            LearnImageOrRecipeEditCallback(this, 1).invoke(key, bundle)
        }
    }

    private fun showSwapIngredientFragment(data: RecipeSwapScreenData) {
        // The chosen ingredient comes back through the navigation result listener registered in
        // onViewCreated.
        findNavController().navigate(RecipeEditToSwapAction(data))
    }

    private fun showPortionScreen(data: RecipePortionScreenData) {
        findNavController().navigate(RecipeEditToPortionAction(data))
    }

    // The save button's label doubles as the enabled indicator of the toolbar.
    private fun onSaveButtonStateChanged(enabled: Boolean) {
        binding.subtitleView.isEnabled = enabled
    }

    // A saved recipe goes back to the screen that opened the editor.
    private fun closeScreenWithSuccessResult(recipe: RecipeContentType.RecipeTab?) {
        // The recipe may be null and is passed on unchanged, with null as the second argument.
        RecipeEditContentChangeHandler(this).invoke(recipe, null)
    }
}
