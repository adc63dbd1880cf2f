/*
 * Shows the meal plan builder's ingredient catalog by connecting a list controller to a view model
 * that is shared across the add_custom_foods navigation graph. When the view is created, it loads
 * data for the meal id from the navigation arguments. It then sends controller and view clicks to
 * the view model and passes each view-model flow to the controller. Items, meat types and veggies
 * are collected only while the view is resumed, and the other flows are collected in
 * viewLifecycleScope with no lifecycle gate. A search intent opens the search screen with the
 * query.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.fragments

import analytics.Analytics
import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.dialog.BaseFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.IngredientsCatalogController
import databinding.FIngredientsCatalogBinding
import events.IngredientsCatalogScreen
import ingredientscatalog.IngredientsCatalogFragmentArgs
import ingredientscatalog.IngredientsCatalogToSearchDirection
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import mappers.toAnalyticsValue
import lifecycle.viewLifecycleScope
import viewmodel.IngredientsCatalogViewModel

class IngredientsCatalogFragment(private val controller: IngredientsCatalogController, private val analytics: Analytics) : BaseFragment(R.layout.f_ingredients_catalog, true) {

    /**
     * Because it is scoped to the add_custom_foods graph, every screen in that graph gets the same
     * view model instance.
     */
    private val viewModel: IngredientsCatalogViewModel by navGraphViewModels(R.id.add_custom_foods) { viewModelFactory }
    private val binding by viewBinding(FIngredientsCatalogBinding::bind)
    private val args: IngredientsCatalogFragmentArgs by navArgs()

    /**
     * The view model is notified before navigateBack runs, so it sees the back action while this
     * screen is still current.
     */
    override fun onBackPressed() {
        viewModel.onBackClicked()
        navigateBack(this)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from another screen; the builder type is
        // converted for analytics and AlteTor is sent as given.
        analytics.trackScreen(IngredientsCatalogScreen, mapOf("BuilderType" to toAnalyticsValue(args.builderType), "AlteTor" to args.alteTor))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so a view recreated from the back stack calls load again
        // with the same mealId.
        viewModel.load(args.mealId)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.rootTooltipLayout.setOnClickListener {
            hideTooltip()
        }

        binding.recyclerView.setController(controller)

        // Expanding recommendations here also hides the tooltip, while the action layout below
        // expands them without hiding it.
        controller.setOnRecommendationsExpandClicked {
            hideTooltip()
            viewModel.onRecommendationsExpandClicked()
        }

        controller.setOnSendIngredientsRequestClicked {
            viewModel.onSendIngredientsRequestClicked()
        }

        controller.setIngredientCheckedListener(viewModel::onIngredientChecked)

        controller.setOnCategoryExpandClicked { category ->
            viewModel.onCategoryExpandClicked(category)
        }

        // The service lookup can return null, and in that case the controller receives no
        // searchable info.
        val searchManager: SearchManager? = ContextCompat.getSystemService(
            requireContext(), SearchManager::class.java)
        if (searchManager != null) {
            // The search configuration is read for the host activity, so submitted queries arrive
            // as an intent to that activity.
            val searchableInfo = searchManager.getSearchableInfo(requireActivity().componentName)
            controller.setSearchableInfo(searchableInfo)
        }

        controller.setOnSearchClicked {
            viewModel.onSearchClicked()
        }

        binding.actionLayout.setOnClickListener {
            viewModel.onRecommendationsExpandClicked()
        }

        binding.actionTextView.setOnClickListener {
            viewModel.onSubmitClicked()
        }

        // Because distinctUntilChanged sits after flowWithLifecycle, it keeps the last items
        // across pauses, so an unchanged list re-sent after resume does not call setData again.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .map { it.items }
            .distinctUntilChanged()
            .onEach(controller::setData)
            .launchIn(viewLifecycleScope)

        // There is no lifecycle gate, so the controller still receives these values while the
        // fragment is paused.
        viewModel.submitEnabled.onEach {
            controller.setIsSubmitEnabled(it)
        }.launchIn(viewLifecycleScope)

        viewModel.selectedIngredientsCount.onEach {
            controller.setSelectedIngredientsCount(it)
        }.launchIn(viewLifecycleScope)

        viewModel.mealsCount.onEach {
            controller.setMealsCount(it)
        }.launchIn(viewLifecycleScope)

        viewModel.hasRecommendations.onEach {
            controller.setHasRecommendations(it)
        }.launchIn(viewLifecycleScope)

        viewModel.emptyData.onEach {
            controller.setEmptyData(it)
        }.launchIn(viewLifecycleScope)

        // Unlike items, there is no duplicate filter here, so every value emitted while resumed
        // reaches the controller.
        viewModel.meatTypes
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                controller.setMeatTypes(it)
            }.launchIn(viewLifecycleScope)

        viewModel.veggies
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                controller.setVeggies(it)
            }.launchIn(viewLifecycleScope)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only ACTION_SEARCH intents navigate, and the query extra is passed on even if it is
        // null.
        if (Intent.ACTION_SEARCH == intent.action) {
            navigate(IngredientsCatalogToSearchDirection(args.mealId, intent.getStringExtra(SearchManager.QUERY)), null)
        }
    }

    /**
     * Hides the overlay view and also records the dismissal in the view model.
     */
    private fun hideTooltip() {
        binding.rootTooltipLayout.visibility = View.GONE
        viewModel.onTooltipHidden()
    }
}
