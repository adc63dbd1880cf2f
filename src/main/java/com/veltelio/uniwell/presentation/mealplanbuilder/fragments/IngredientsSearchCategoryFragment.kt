/*
 * Shows the ingredients of one category in a three-column grid, loads more pages as the user
 * scrolls, and passes checkbox changes to a view model scoped to the navigation graph. The first
 * page is loaded with a reset when the fragment is created. View-state and loading-state flows
 * then drive the controller and the Done button. Leaving through Done or back clears the shared
 * view model first.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.fragments

import args.CategoryArgs
import app.dialog.BaseFragment
import base.viewBinding
import viewmodel.IngredientsSearchViewModel
import reactivecircus.flowbinding.recyclerview.scrollEvents
import com.veltelio.uniwell.databinding.FIngredientsSearchCategoryBinding
import decoration.SpacingItemDecoration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.IngredientsCategoryController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class IngredientsSearchCategoryFragment(
    private val controller: IngredientsCategoryController
) : BaseFragment(R.layout.f_ingredients_search_category, true) {

    /**
     * Scoped to the graph, so every fragment in it gets this instance; requireParentFragment
     * throws if the fragment has no parent.
     */
    private val viewModel by navGraphViewModels<IngredientsSearchViewModel>(R.id.fIngredientsSearchCategoryGraph) { requireParentFragment().viewModelFactory }

    private val binding by viewBinding(FIngredientsSearchCategoryBinding::bind)

    private val navArgs by navArgs<CategoryArgs>()

    private val selected = LinkedHashSet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In onCreate rather than onViewCreated, so a view recreated from the back stack keeps its
        // loaded pages instead of being reset.
        viewModel.loadIngredients(
            categoryId = navArgs.categoryId,
            source = navArgs.source,
            isResetIngredients = true,
            isClearSearchQuery = false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                onBack()
            }
            toolbar.title = navArgs.title

            // Must match the grid's span count and the decoration's spanCount, or span sizes and
            // spacing will not line up.
            controller.spanCount = 3

            val layoutManager = GridLayoutManager(requireContext(), 3)
            layoutManager.spanSizeLookup = controller.spanSizeLookup

            recycler.apply {
                this.layoutManager = layoutManager
                addItemDecoration(
                    SpacingItemDecoration(
                        spanCount = 3,
                        spacing = requireContext().resources.getDimensionPixelSize(R.dimen.margin_8)
                    )
                )
                setController(controller)
            }

            recycler.scrollEvents()
                .onEach {
                    // canScrollVertically(-1) is false only at the very top, so the bar stays flat
                    // there and gets elevation once content scrolls under it.
                    appBar.elevation = if (!recycler.canScrollVertically(-1)) 0f
                    else recycler.resources.getDimensionPixelSize(R.dimen.elevation_2).toFloat()

                    // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for the
                    // grid set above.
                    val rvLayoutManager = recycler.layoutManager as? LinearLayoutManager

                    // Load the next page once the list is scrolled close to its end
                    if (rvLayoutManager != null && rvLayoutManager.findLastVisibleItemPosition() > rvLayoutManager.itemCount - 10) {
                        // Example: with 50 items, last visible position 41 is greater than 40, so
                        // the next page is requested without a reset.
                        viewModel.loadIngredients(
                            categoryId = navArgs.categoryId,
                            source = navArgs.source,
                            isResetIngredients = false,
                            isClearSearchQuery = false
                        )
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            doneButton.setOnClickListener {
                viewModel.clear()
                navigateBack()
            }

            controller.setOnCheckedChangeListener {
                viewModel.markSelected(it)
            }

            // Collected in the view's lifecycle scope, so collection stops when the view is
            // destroyed.
            viewModel.viewStateCollector
                .onEach { controller.setData(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.loadingStateCollector
                .onEach { doneButton.isEnabled = !it }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Rebuilds models only while the view is at least RESUMED; emissions outside that
            // state are not collected.
            viewModel.lifecycleStateCollector
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach { controller.requestModelBuild() }
                .launchIn(lifecycleScope)
        }
    }

    /**
     * Clears the view model before navigating away, the same as the Done button does.
     */
    override fun onBack() {
        viewModel.clear()

        super.onBack()
    }
}
