/*
 * Shows the nutrition settings list and sends row taps to the meals-per-day or start-date screens.
 * The Epoxy controller is filled from the view model's settingsState. One-shot nutrition states
 * either swap the list for a shimmer placeholder or open the start-date screen. One-shot error
 * states show a message.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FSettingsBinding
import analytics.Analytics
import com.veltelio.uniwell.extensions.gone
import com.veltelio.uniwell.extensions.logEvent
import app.dialog.viewBinding
import com.veltelio.uniwell.extensions.visible
import com.veltelio.uniwell.presentation.base.Debouncer
import com.veltelio.uniwell.presentation.base.fragments.BaseFragment
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.SettingsController
import com.veltelio.uniwell.presentation.home.screens.profile.viewmodels.ErrorState
import com.veltelio.uniwell.presentation.home.screens.profile.viewmodels.NutritionState
import com.veltelio.uniwell.presentation.home.screens.profile.viewmodels.NutritionViewModel
import com.unimeal.android.R

class NutritionFragment(
    private val controller: SettingsController,
    private val analytics: Analytics
) : BaseFragment(R.layout.f_settings) {

    private val viewModel by viewModels<NutritionViewModel>()
    private val binding by viewBinding(FSettingsBinding::bind)
    /**
     * A row tap on start date and the NavigateToStartDate state both pass through this one
     * instance.
     */
    private val debouncer = Debouncer()

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from a child screen logs the shown event again.
        analytics.logEvent(Event.SettingsNutritionShown)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initListeners()
        initObservers()
    }

    override fun getCurrentDestination() = R.id.nutritionFragment

    private fun initUI() {
        binding.toolbar.title = getString(R.string.nutrition_screen_title)
        binding.recyclerView.adapter = controller.adapter
    }

    private fun initListeners() {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        controller.setOnItemClickListener(::onItemClicked)
    }

    private fun onItemClicked(id: Int) {
        // Any id other than these two rows matches no branch and does nothing.
        when (id) {
            R.id.settings_meals_per_day -> {
                analytics.logEvent(Event.NumberOfMealsPressed)
                // Meals per day goes through BaseFragment's navigate with action-only directions.
                // Start date calls the NavController directly, inside the debouncer.
                navigate(ActionOnlyNavDirections(R.id.action_nutritionFragment_to_mealsPerDayFragment))
            }
            R.id.settings_meal_plan_start_date -> {
                debouncer.call { findNavController().navigate(R.id.action_nutritionFragment_to_startDateFragment) }
            }
        }
    }

    private fun initObservers() {
        viewModel.settingsState.observe(viewLifecycleOwner) {
            // Reads settingsState.value instead of the observer argument; while LiveData
            // dispatches, both hold the same value, so each change rebuilds the list.
            controller.setData(viewModel.settingsState.value)
        }
        viewModel.nutritionState.observe(viewLifecycleOwner) { it.getValueIfNotHandled(::handleNutritionState) }
        viewModel.errorStateFlow.observe(viewLifecycleOwner) { it.getValueIfNotHandled(::handleErrorState) }
    }

    private fun handleNutritionState(state: NutritionState) {
        when (state) {
            is NutritionState.Loading -> handleLoadingState(state.isLoading)

            is NutritionState.NavigateToStartDate -> {
                debouncer.call {
                    findNavController().navigate(R.id.action_nutritionFragment_to_startDateFragment)
                }
            }
        }
    }

    private fun handleErrorState(errorState: ErrorState) {
        when (errorState) {
            // Both error kinds show the same text.
            ErrorState.ServerError -> showMessage("Error! Try again later.")
            ErrorState.UnknownError -> showMessage("Error! Try again later.")
        }
    }

    private fun handleLoadingState(shouldShowShimmer: Boolean) {
        if (shouldShowShimmer) {
            binding.recyclerView.gone()
            binding.shimmer.visible()
        } else {
            // When loading ends, the list is rebuilt from the latest settingsState before it is
            // shown again. This happens even if no settings emission arrived while the shimmer was
            // visible.
            controller.setData(viewModel.settingsState.value)
            binding.shimmer.gone()
            binding.recyclerView.visible()
        }
    }
}
