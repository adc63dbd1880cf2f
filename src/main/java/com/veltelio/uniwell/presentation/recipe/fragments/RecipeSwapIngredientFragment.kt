/*
 * Shows alternatives for one recipe ingredient in a three-column grid and lets the user pick one
 * or move on to a full search. Data is loaded once in onCreate for the ingredient named in the
 * navigation arguments. onViewCreated then wires the list controller to the view model and
 * collects four flows: list state, a picked ingredient that opens the portion sheet, navigation
 * events that open the search screen, and alternatives state.
 */
package com.veltelio.uniwell.presentation.recipe.fragments

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.BaseFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FRecipeSwapIngredientBinding
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeSwapIngredientController
import app.viewmodel.factory.ViewModelFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.viewLifecycleScope
import app.recipe.ui.EnumMapFactory
import app.recipe.ui.SwapIngredientObserverLambda
import app.recipe.ui.ToRecipePortionAction
import app.recipe.ui.ToRecipeSearchAction
import app.recipe.model.RecipeChangeIngredientUIModel
import app.recipe.model.toSwapPortionScreenData
import com.veltelio.uniwell.presentation.recipe.models.RecipeSearchScreenData
import recipe.RecipeSwapScreenData2
import recipe.SwapIngredientCallback
import app.ui2.setClickListenerOnLeaves
import recipe.viewmodel.RecipeSwapIngredientViewModel

class RecipeSwapIngredientFragment(
    internal val viewModelFactory: ViewModelFactory,
) : BaseFragment(R.layout.f_recipe_swap_ingredient) {

    internal val viewModel by viewModels<RecipeSwapIngredientViewModel>() { viewModelFactory }
    internal val binding by viewBinding(FRecipeSwapIngredientBinding::bind)
    var swapCallback: SwapIngredientCallback? = null
    private val navArgs: RecipeSwapScreenData2 by navArgs()
    private val searchManager: SearchManager? by lazy {
        requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager?
    }

    private val controller = RecipeSwapIngredientController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate runs once per fragment instance, so a new view after returning from
        // the back stack does not reload; only the retry button does.
        viewModel.loadData(navArgs.recipeSwapScreenData.ingredientId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchManager?.let {
            binding.searchView.setSearchableInfo(
                searchManager?.getSearchableInfo(requireActivity().componentName)
            )
        }
        // A tap on any leaf view inside the search box clears its focus and is reported to the
        // view model; the actual searching happens on the screen opened by observeNavEvents.
        binding.searchView.setClickListenerOnLeaves {
            binding.searchView.clearFocus()
            viewModel.onSearchClick()
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, EnumMapFactory(this))
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // The controller's span count and the grid's column count must both be 3, and the grid
        // takes its span sizes from the controller, so a model sized 3 fills a whole row while one
        // sized 1 takes a single cell.
        controller.setSpanCount(3)
        binding.list.apply {
            layoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            setController(controller)
        }

        // Reloads the same ingredient's alternatives after the controller's own retry call.
        controller.onRetryConnectionBtnClick = {
            controller.retry()
            viewModel.loadData(navArgs.recipeSwapScreenData.ingredientId)
        }

        controller.onInfoClickListener = viewModel::onInfoButtonClick

        // Passes the lambda's receiver, not the fragment, to the view model.
        controller.onItemClick = {
            viewModel.onProductClick(this)
        }

        viewModel.recipeSearchUiState.onEach(controller::setData).launchIn(viewLifecycleScope)
        viewModel.state.onEach(::showPortionDialog).launchIn(viewLifecycleScope)
        // Each emission on events opens the search screen; the emitted value itself carries
        // nothing.
        viewModel.events.onEach { observeNavEvents(it) }.launchIn(viewLifecycleScope)
        viewModel.alternativesState.onEach(SwapIngredientObserverLambda(this)).launchIn(viewLifecycleScope)
    }

    // A picked ingredient: the portion sheet asks for its amount and hands the swap to the screen that opened this one.
    private fun showPortionDialog(ingredient: RecipeChangeIngredientUIModel) = with(navArgs.recipeSwapScreenData) {
        // Builds the portion screen data from the picked ingredient plus this screen's swap
        // context.
        navigateTo(
            ToRecipePortionAction(
                ingredient.toSwapPortionScreenData(
                    courseCalculationId, customRecipeId, ingredientId, originalIngredientCalories, selectedTypeUnits,
                    navDestinationId,
                ),
            ),
        )
    }

    // The search box opens the ingredient search for the same ingredient.
    private fun observeNavEvents(@Suppress("UNUSED_PARAMETER") event: Unit) = with(navArgs.recipeSwapScreenData) {
        // Carries mealId along with the same fields that the portion action uses.
        navigateTo(
            ToRecipeSearchAction(
                false,
                RecipeSearchScreenData(
                    mealId, courseCalculationId, customRecipeId, ingredientId, originalIngredientCalories,
                    selectedTypeUnits, navDestinationId,
                ),
            ),
        )
    }
}
