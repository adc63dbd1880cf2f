/*
 * Shows the meal plan settings list and sends each tapped row to its own screen, tracking an
 * analytics event tagged with the navigation source along the way. The view model drives the
 * screen through three flows: uiState fills the list controller, lanneMexState opens a date
 * picker, and showAlertError raises an error dialog, but only while the view is resumed. The
 * source argument picks the toolbar title and the source value handed to the next screen.
 */
package com.veltelio.uniwell.presentation.home.screens.mealplan.fragments

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.navArgs
import analytics.Analytics
import app.analytics.events2.SettingsMealPlanFastingPressed
import app.analytics.events2.SettingsMealPlanNumberOfMealsPressed
import app.analytics.events2.SettingsMealPlanShown
import app.analytics.events2.SettingsMealPlanTimingPressed
import app.base.ClickDebouncer
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.mealplan.viewmodel.MealPlanSettingsViewModel
import app.mealplan2.MealPlanSettingsFragmentArgs
import app.mealplan2.MealPlanSettingsFragmentDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.analytics.event.MealPlanSettingsEvents
import com.veltelio.uniwell.analytics.event.NotificationsEvents
import com.veltelio.uniwell.databinding.FSettingsBinding
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.SettingsController
import com.veltelio.uniwell.presentation.home.screens.profile.models.NotificationsSetupScreenType
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fragment.lifecycle.viewLifecycle
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Analytics arrives through the constructor, so Android can only recreate this fragment through a
 * fragment factory that supplies it; the default no-argument path would fail.
 */
class MealPlanSettingsFragment(private val analytics: Analytics) : BaseFragment(R.layout.f_settings) {

    internal val viewModel: MealPlanSettingsViewModel by viewModels()
    private val binding by viewBinding(FSettingsBinding::bind)
    internal val args: MealPlanSettingsFragmentArgs by navArgs()
    private val settingsController = SettingsController()
    /**
     * Only the nutrition row goes through this debouncer. The other rows navigate on every click.
     */
    private val launcher = ClickDebouncer()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from any child screen reports the screen as
        // shown again.
        analytics.track(SettingsMealPlanShown, mapOf("source" to args.source))
    }

    override fun applyInsets(insets: Insets) {
        // updatePadding changes only the top padding here; the other sides keep their current
        // values.
        binding.root.updatePadding(top = insets.top)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the Profile source gets the settings title. Every other source, MealPlan included,
        // gets the meal plan tab title.
        val title = if (args.source == Event.SourceValue.Profile) {
            R.string.screen_settings_title
        } else {
            R.string.tabs_mealPlan_text
        }

        binding.toolbar.setTitle(getString(title))
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.list.adapter = settingsController.adapter
        // Any id not listed in the when below is ignored.
        settingsController.onItemClickListener = { id ->

            when (id) {
                R.id.nutrition -> launcher.debounce(::showOptions)

                R.id.meals_count -> {
                    // This mapping tests for Profile, while the timing mapping tests for MealPlan.
                    // A source that is neither therefore maps to MEAL_PLAN_SETTINGS here but to
                    // SETTINGS for timing.
                    val mealPlanSettingsSource = when (args.source) {
                        Event.SourceValue.Profile -> MealPlanSettingsEvents.Source.SETTINGS
                        else -> MealPlanSettingsEvents.Source.MEAL_PLAN_SETTINGS

                    }
                    // The raw args.source is tracked, not the mapped value passed to the next
                    // screen.
                    analytics.track(SettingsMealPlanNumberOfMealsPressed, mapOf("source" to args.source))
                    navigateTo(MealPlanSettingsFragmentDirections.actionToMealsPerDay(mealPlanSettingsSource))
                }

                R.id.meal_timing -> {
                    analytics.track(SettingsMealPlanTimingPressed, mapOf("source" to args.source))
                    val timingSource = when (args.source) {
                        Event.SourceValue.MealPlan -> NotificationsEvents.ParamValue.Source.MEAL_PLAN_SETTINGS
                        else -> NotificationsEvents.ParamValue.Source.SETTINGS
                    }
                    navigateTo(
                        MealPlanSettingsFragmentDirections.actionToMealsTiming(
                            ReminderType.MealReminderType(false),
                            timingSource,
                            NotificationsSetupScreenType.MealsValue
                        )
                    )
                }

                R.id.fasting -> {
                    analytics.track(SettingsMealPlanFastingPressed, mapOf("source" to args.source))
                    navigateTo(
                        MealPlanSettingsFragmentDirections.actionToEvmeVia(EvmeViaOpeningSource.Settings)
                    )
                }
            }
        }

        // Each emitted model replaces the list content through the controller.
        viewModel.uiState
            .onEach { uiModel ->
                settingsController.setData(uiModel)
            }
            .launchIn(viewLifecycle)

        // Each emission opens a new picker preselected at that date. The chosen date is not read
        // back in this fragment.
        viewModel.lanneMexState
            .onEach { date ->
                showDatePicker(date)
            }
            .launchIn(viewLifecycle)

        // Errors are only shown while the view is resumed
        viewModel.showAlertError
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                // The screen and source are fixed, so the error is reported as MEAL_PLAN /
                // MEAL_PLAN_SETTINGS whatever args.source was.
                showErrorNotificationDialog(MealPlanSettingsEvents.Screen.MEAL_PLAN, MealPlanSettingsEvents.Source.MEAL_PLAN_SETTINGS)
            }
            .launchIn(viewLifecycle)
    }

    /** Tells the user that the change did not go through, and reports the error shown on [screen] (opened from [source]). */
    private fun showErrorNotificationDialog(screen: MealPlanSettingsEvents.Screen, source: MealPlanSettingsEvents.Source) {
        // The event is tracked before the dialog appears. The OK button has a null listener, so it
        // only closes the dialog.
        analytics.track(Event.ErrorEventType.Error, mapOf("screen" to screen.analyticsValue, "source" to source.analyticsValue))
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.something_went_wrong)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showOptions() {
        navigateTo(MealPlanSettingsFragmentDirections.actionToNutrition())
    }

    private fun showDatePicker(date: LocalDate) {
        // MaterialDatePicker takes its selection as epoch millis at UTC midnight. For example,
        // epoch day 1 becomes 86400000.
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
            .build()

        // The picker is shown without a tag, so each emission adds a separate picker instance.
        datePicker.show(childFragmentManager, null)
    }
}
