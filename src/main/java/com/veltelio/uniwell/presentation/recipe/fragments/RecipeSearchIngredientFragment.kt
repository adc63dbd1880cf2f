/*
 * Runs an ingredient search screen used to swap a recipe ingredient. Queries go through the
 * Android search framework, results flow from the view model into the list controller, and picking
 * a result opens the portion sheet. The view model's searchQuery, recipeSearchUiState and state
 * flows drive the search box, the list and navigation, all collected in the view lifecycle scope
 * from onViewCreated. ACTION_SEARCH intents that reach handleIntent fill the box without searching
 * again.
 */
package com.veltelio.uniwell.presentation.recipe.fragments

import analytics.Analytics
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FSwapSearchBinding
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeSearchIngredientController
import app.viewmodel.factory.ViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lifecycle.viewLifecycleScope
import app.recipe.ui.RecipeSearchIngredientArgs
import app.recipe.ui.SearchClearClickListener
import app.recipe.ui.SearchFocusChangeListener
import reactivecircus.flowbinding.recyclerview.scrollStateChanges
import app.recipe.ui.RecipeSearchToPortionAction
import app.recipe.ui.handleContentScroll
import app.recipe.model.RecipeChangeIngredientUIModel
import app.recipe.model.toSwapPortionScreenData
import app.ui2.NavigationMode
import app.ui2.clearSearchFocus
import app.ui2.detectNavigationMode
import dimens.dpToPx
import viewmodel.RecipeSearchIngredientViewModel

/**
 * Both dependencies come in through the constructor, so the fragment must be created by a fragment
 * factory that supplies them rather than by the default no-argument path.
 */
class RecipeSearchIngredientFragment(
    internal val viewModelFactory: ViewModelFactory,
    internal val analytics: Analytics,
) : BaseFragment(R.layout.f_swap_search) {

    internal val viewModel by viewModels<RecipeSearchIngredientViewModel> { viewModelFactory }
    internal val binding by viewBinding(FSwapSearchBinding::bind)
    internal val navArgs: RecipeSearchIngredientArgs by navArgs()
    private val controller = RecipeSearchIngredientController()

    // Scope of the view coroutine, used by the search view listeners.
    var coroutineScope: CoroutineScope? = null
    /**
     * Resolved lazily on first use, which must come after the fragment is attached, since
     * requireContext throws otherwise; when the service is missing, the searchable setup below is
     * skipped.
     */
    private val searchManager: SearchManager? by lazy {
        requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager?
    }

    /**
     * The top inset pads the root so the search bar clears the status bar, and the bottom inset
     * pads the list so its last rows can scroll above the navigation area; with three-button
     * navigation the bottom border also grows to the inset plus 8 dp, e.g. a 48 px inset at a
     * density where 8 dp is 24 px gives a 72 px border, while gesture mode leaves it as laid out.
     */
    override fun applyInsets(insets: Insets) {
        with(binding.root) { setPadding(paddingLeft, insets.top, paddingRight, paddingBottom) }
        binding.swapSearchRecyclerView.updatePadding(bottom = insets.bottom)
        with(requireContext()) {
            if (detectNavigationMode() == NavigationMode.BUTTONS) {
                binding.bottomBorder.updateLayoutParams {
                    height =
                        insets.bottom + dpToPx(8)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().requireViewById<ImageView>(R.id.clear_btn)
            .setOnClickListener(SearchClearClickListener(binding, this))

        searchManager?.let {
            // Binds the search box to the activity's searchable configuration, so submitted and
            // voice queries are sent to the activity as ACTION_SEARCH intents.
            binding.searchView.setSearchableInfo(
                searchManager?.getSearchableInfo(requireActivity().componentName)
            )
            // When opened from the microphone shortcut, the voice button is clicked at once so the
            // searchable voice flow starts without a second tap.
            if (navArgs.isMicrophoneClicked) {
                val searchImage: AppCompatImageView? =
                    binding.searchView.findViewById(R.id.search_voice_btn)
                searchImage?.callOnClick()
            }
        }

        binding.searchView.setOnQueryTextFocusChangeListener(
            SearchFocusChangeListener(
                binding,
                this
            )
        )

        viewLifecycleScope.launch {
            coroutineScope = this
            // Passing false only shows the query and does not submit it, which would otherwise
            // start another search.
            viewModel.searchQuery.collect { binding.searchView.setQuery(it, false) }
        }
        binding.swapSearchRecyclerView.setController(controller)
        binding.swapSearchRecyclerView.scrollStateChanges()
            .onEach(this::handleContentScroll)
            .launchIn(viewLifecycleScope)
        controller.onClick = { viewModel.onProductClick(it) }
        // The list's retry button calls the controller's own retry and then reloads recent
        // ingredients.
        controller.onRetryConnectionBtnClick = {
            controller.retry()
            viewModel.getRecentlyIngredients()
        }
        viewModel.recipeSearchUiState.onEach(controller::setData).launchIn(viewLifecycleScope)
        // Every emission of state navigates to the portion sheet, so each picked ingredient has to
        // be emitted only once.
        viewModel.state.onEach(::showPortionDialog).launchIn(viewLifecycleScope)
    }

    // A found ingredient: the portion sheet asks for its amount and hands the swap to the screen that opened the swap.
    private fun showPortionDialog(ingredient: RecipeChangeIngredientUIModel) = with(navArgs.data) {
        // Pairs the picked ingredient with the swap context from navArgs.data, including
        // navDestinationId, to build the portion screen data.
        navigateTo(
            RecipeSearchToPortionAction(
                ingredient.toSwapPortionScreenData(
                    courseCalculationId, customRecipeId, ingredientId, originalIngredientCalories, selectedTypeUnits,
                    navDestinationId,
                ),
            ),
        )
    }

    /**
     * Only ACTION_SEARCH intents are handled here: the query extra, which can be null, is shown
     * without resubmitting, and focus then leaves the search box.
     */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            binding.searchView.setQuery(query, false)
            binding.searchView.clearSearchFocus()
        }
    }

}
