/*
 * Lets the user adjust meal plan builder settings in a list and apply them with an action button.
 * The list is drawn by the controller from the shared view model's settings and setting items.
 * Taps on items are sent to the view model as patches, and the view model in turn drives the
 * button's enabled state, navigation events and results. Results go back to the caller through
 * setFragmentResult, and only while this view is resumed.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.fragments

import app.dialog.BaseFragment
import app.dialog.viewBinding

import builder.MealPlanBuilderViewModel

import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FBuilderSettingsBinding
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.BuilderSettingsController
import com.veltelio.uniwell.presentation.mealplanbuilder.models.MealPlanBuilderType

import events.AmplitudeEvent

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import mappers.toSegmentAnalyticsGroup

import lifecycle.viewLifecycleScope

import settings.BuilderSettingsFragmentArgs

import analytics.Analytics

class BuilderSettingsFragment(
    private val controller: BuilderSettingsController,
    private val analytics: Analytics
) : BaseFragment(R.layout.f_builder_settings) {

    /**
     * Shared with the other destinations in the meal_plan_builder graph, so settings changed here
     * are visible to the rest of the builder.
     */
    private val viewModel by navGraphViewModels<MealPlanBuilderViewModel>(R.id.meal_plan_builder) { defaultViewModelProviderFactory }
    private val binding by viewBinding(FBuilderSettingsBinding::bind)
    private val navArgs by navArgs<BuilderSettingsFragmentArgs>()

    override fun onResume() {
        super.onResume()
        analytics.logEvent(
            AmplitudeEvent.MealPlanBuilderPopupMenuViewed,
            mapOf("BuilderType" to navArgs.builderType.toSegmentAnalyticsGroup())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init SettingsPopup recyclerview.
        binding.recyclerView.setController(controller)

        // Buttons
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Settings are applied for the builder type from the navigation arguments; the Auto type
        // gets a create label and every other type a save label.
        binding.actionButton.setOnClickListener { viewModel.applySettings(navArgs.builderType) }
        binding.actionButton.text = when(navArgs.builderType) {
            MealPlanBuilderType.Auto -> getString(R.string.add_meal_plan_executive_builder_create_title)
            else -> getString(R.string.add_meal_plan_executive_builder_save_title)
        }
        controller.setOnItemClickListener { viewModel.setPatch(it) }

        // States
        viewModel.settings.onEach { settings ->
            controller.settings = settings
            // The controller's builder type is set again from the arguments on each settings
            // emission, alongside the new settings.
            controller.mealPlanAutoBuilderType = navArgs.builderType
        }.launchIn(viewLifecycleScope)

        viewModel.settingItems.onEach(controller::setData).launchIn(viewLifecycleScope)

        viewModel.isActionEnabled.onEach {
            binding.actionButton.isEnabled = it
        }.launchIn(viewLifecycleScope)

        // Events
        viewModel.popupEvents.onEach { direction ->
            findNavController().navigate(direction)
        }.launchIn(viewLifecycleScope)

        // Popup events and locked-promotion events are handled the same way, each navigating to
        // the emitted direction while the view exists.
        viewModel.lockedPromotionEvents.onEach { direction ->
            findNavController().navigate(direction)
        }.launchIn(viewLifecycleScope)

        // Collection starts each time the lifecycle reaches RESUMED and is cancelled when it drops
        // below that state; each event's requestCode is the key the listening fragment registers
        // for.
        viewModel.resultEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach { event ->
            setFragmentResult(event.requestCode, event.result)
        }.launchIn(viewLifecycleScope)
    }
}
