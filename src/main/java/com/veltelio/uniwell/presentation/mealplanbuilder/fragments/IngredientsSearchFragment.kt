/*
 * Shows the meal plan builder's ingredient search screen, which starts on ingredient categories or
 * on a search for the query passed in its navigation arguments, and lists ingredients in a
 * three-column grid. The view model comes from the builder's back stack entry, so search and
 * selection state is shared with that screen and cleared on back. The controllers get click and
 * check listeners, and view model flows drive the UI. Incoming ACTION_SEARCH intents rerun the
 * search for the same meal id.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.fragments

import listeners.FragmentClickListener

import mealplan.CategoriesAction
import mealplan.CategoryClickListener
import mealplan.CloseSearchClickListener
import mealplan.ErrorTextClickListener
import mealplan.EventsAction
import mealplan.IngredientCheckedListener
import mealplan.IngredientsSearchFragmentArgs
import mealplan.MessagesAction
import mealplan.SearchFocusChangeListener
import mealplan.SearchResultsAction
import mealplan.SelectionAction
import mealplan.SendRequestClickListener
import mealplan.SendRequestResultsAction
import mealplan.ViewModelFactoryProducer

import app.dialog.BaseFragment
import app.dialog.ViewBindingDelegateKt

import analytics.Analytics

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionInflater

import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.IngredientsCategoriesController
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.IngredientsSearchController

import databinding.FIngredientsSearchBinding

import decoration.GridSpacingItemDecoration

import gy.P0_2

import java.util.LinkedHashSet

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import lifecycle.viewLifecycleScope

import viewmodel.MealPlanBuilderViewModel

import app.ui2.showKeyboard

class IngredientsSearchFragment(
    private val searchController: IngredientsSearchController,
    private val categoriesController: IngredientsCategoriesController,
    private val analytics: Analytics
) : BaseFragment(R.layout.f_ingredients_search, true) {

    /**
     * Resolved on first use; getBackStackEntry throws if the meal plan builder destination is not
     * on the back stack.
     */
    private val navBackStackEntry: Lazy<NavBackStackEntry> = lazy { findNavController().getBackStackEntry(R.id.mealPlanBuilderFragment) }
    private val factoryProducer: ViewModelFactoryProducer = ViewModelFactoryProducer(this, 0)
    /**
     * The store and creation extras come from that back stack entry, so this is the same view
     * model instance the builder screen uses, and it lives as long as that entry.
     */
    private val viewModel: MealPlanBuilderViewModel by ViewModelLazy(MealPlanBuilderViewModel::class, ViewModelStoreProvider(navBackStackEntry), factoryProducer, ViewModelExtrasProvider(navBackStackEntry))
    private val binding: FIngredientsSearchBinding by ViewBindingDelegateKt.viewBinding(this, BindingFunction)

    /**
     * Parsed from the fragment arguments on first access; a fragment created without arguments
     * fails here with IllegalStateException.
     */
    private val args: IngredientsSearchFragmentArgs by NavArgsLazy(IngredientsSearchFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val pendingIds = LinkedHashSet<Int>()
    /**
     * Kept on the fragment rather than the view, so focus and keyboard are requested only for the
     * first view this instance creates.
     */
    private var needsFocus = true
    private var job: P0_2? = null

    /**
     * Resets the search, navigates back, then empties the shared selected and added ingredient
     * collections and marks search inactive, so the shared view model keeps no picks from this
     * session.
     */
    override fun onBackPressed() {
        viewModel.resetSearch()
        navigateBack(this)
        viewModel.selectedIngredients.clear()
        viewModel.addedIngredients.clear()
        viewModel.isSearchActive.value = false
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners
        requireView().findViewById<ImageView>(R.id.closeSearch).setOnClickListener(FragmentClickListener(this, 1))

        // Observes

        if (args.query == null) {
            viewModel.loadCategories(args.mealId)
        }

        args.query?.let { query -> viewModel.search(args.mealId, query) }

        binding.searchView.apply {
            val searchManager = ContextCompat.getSystemService(requireContext(), SearchManager::class.java)
            searchManager?.let { setSearchableInfo(it.getSearchableInfo(requireActivity().componentName)) }
            // Passing false shows the query without submitting it, which avoids a second search on
            // top of the one started above.
            setQuery(args.query, false)
            setOnQueryTextFocusChangeListener(SearchFocusChangeListener(this@IngredientsSearchFragment))
        }

        // Request Focus once
        if (needsFocus) {
            requireView().findViewById<ImageView>(R.id.closeSearch).setOnClickListener(CloseSearchClickListener(this, 0))
            val searchTextView = binding.searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
            viewLifecycleScope.launch {
                // Runs each time the view reaches RESUMED and is cancelled when it drops below
                // that state, so focus and keyboard come back after the screen resumes.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    searchTextView.run {
                        requestFocus()
                        showKeyboard(searchTextView)
                    }
                }
            }

            needsFocus = false
        }

        binding.categoriesList.setController(categoriesController)
        // The span count 3 must match the GridLayoutManager and the spacing decoration below, so
        // the controller's span sizes and the margins fit the same columns.
        searchController.setSpanCount(3)
        binding.ingredientsList.apply {
            layoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = searchController.spanSizeLookup
            }
            addItemDecoration(GridSpacingItemDecoration(3, requireContext().resources.getDimensionPixelSize(R.dimen.default_margin)))
            setController(searchController)
        }
        binding.errorText.setOnClickListener(ErrorTextClickListener(0, this, binding))
        categoriesController.setOnCategoryClickListener(CategoryClickListener(this, 0))
        searchController.setOnCheckedChangeListener(IngredientCheckedListener(this, 0))
        searchController.setOnSendIngredientsRequestClicked(SendRequestClickListener(this, 0))

        // These four flows are collected across the whole view lifecycle scope, with no lifecycle
        // state filter.
        viewModel.messages.onEach(MessagesAction(this, null)).launchIn(viewLifecycleScope)
        viewModel.searchResults.onEach(SearchResultsAction(this, viewModel, null)).launchIn(viewLifecycleScope)
        viewModel.categories.onEach(CategoriesAction(this, null)).launchIn(viewLifecycleScope)
        viewModel.selection.onEach(SelectionAction(this, null)).launchIn(viewLifecycleScope)
        val state = Lifecycle.State.RESUMED
        // Events and request results are collected only while the view is at least RESUMED;
        // collection stops below that state and starts again on resume.
        viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
            .onEach(EventsAction(this, null)).launchIn(viewLifecycleScope)
        viewModel.sendRequestResults.flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
            .onEach(SendRequestResultsAction(this, null)).launchIn(viewLifecycleScope)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only ACTION_SEARCH intents with a non-null query are handled. The text is set without
        // submitting, and the search reuses the meal id from the arguments.
        if (Intent.ACTION_SEARCH == intent.action) {
            intent.getStringExtra(SearchManager.QUERY)?.also { query ->
                binding.searchView.setQuery(query, false)
                viewModel.search(args.mealId, query)
            }
        }
    }

}
