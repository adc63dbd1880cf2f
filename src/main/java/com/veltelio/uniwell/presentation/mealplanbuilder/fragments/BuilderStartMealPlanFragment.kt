/*
 * Sets up the meal plan builder's start screen. It reads the builder type and an optional date
 * from navigation arguments, seeds a view model shared across the builder's navigation graph, and
 * fills in the date and create buttons. Clicks go to listener objects that receive this fragment.
 * Date, time and UI state flows from the view model are collected against the view's lifecycle and
 * handled by collector objects. Each time the screen resumes, it logs an analytics event tagged
 * with the mapped builder type.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.fragments

import builderstart.CollectSelectedDateFlow
import builderstart.CollectSelectedTimeFlow
import builderstart.CollectUiState
import builderstart.BuilderStartMealPlanFragmentArgs
import builderstart.DateConfirmListener
import builderstart.TypeChangeListener
import builderstart.ViewModelFactory

import mealplanbuilder.BuilderStartMealPlanViewModel

import app.dialog.BaseFragment
import app.dialog.viewBinding

import dateformat.formatDateTime

import analytics.Analytics

import analyticsevents.MealPlanBuilderStartScreen

import analyticsmapping.mapBuilderType

import fragment.lifecycle.viewLifecycle

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.veltelio.uniwell.R

import databinding.FStartMealplanBinding

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset

class BuilderStartMealPlanFragment(
    private val analytics: Analytics
) : BaseFragment(R.layout.f_start_mealplan) {

    val binding by viewBinding(FStartMealplanBinding::bind)

    /**
     * The view model is scoped to meal_plan_builder_nav_graph, so other destinations in that graph
     * share this instance and it outlives this fragment.
     */
    val viewModel by navGraphViewModels<BuilderStartMealPlanViewModel>(
        R.id.meal_plan_builder_nav_graph,
        factoryProducer = ViewModelFactory(this)
    )
    private val args: BuilderStartMealPlanFragmentArgs by navArgs()

    /**
     * This is assigned in onViewCreated, and reading it before then throws.
     */
    private lateinit var selectedDateTime: LocalDateTime

    override fun onResume() {
        super.onResume()
        // onResume runs on every resume, so coming back to this screen logs the event again.
        val properties = mapOf("BuilderType" to mapBuilderType(args.builderType))
        analytics.logEvent(MealPlanBuilderStartScreen, properties)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no date argument, today's date is used.
        val dateArg = args.dateArg?.value ?: LocalDate.now()
        // This zero UTC offset goes only to the date button's listener, while the view model below
        // gets the system default zone.
        val timeZone = ZoneOffset.ofHours(0)
        // Only the date comes from the argument; the time of day is the current local time.
        selectedDateTime = dateArg.atTime(LocalTime.now())
        viewModel.start(args.builderType)
        // Seeds the view model with the initial selection before any flow is collected, so the
        // first emitted values reflect it; a selection the graph-scoped view model holds stays.
        viewModel.onInitialDate(selectedDateTime.atZone(ZoneId.systemDefault()))
        binding.dateButton.buttonText = (
            formatDateTime(
                date = selectedDateTime,
                context = requireContext()
            )
        )
        // The listener gets the plain argument date, not selectedDateTime with its current time of
        // day.
        binding.dateButton.setOnClickListener(
            DateConfirmListener(
                date = dateArg,
                fragment = this,
                timeZone = timeZone
            )
        )
        // The Repeat type gets the repeating label, and every other builder type gets the generic
        // label.
        binding.createButton.text = when (args.builderType) {
            com.veltelio.uniwell.presentation.mealplanbuilder.models.MealPlanBuilderType.Repeat -> getString(R.string.create_a_repeating_meal_plan)
            else -> getString(R.string.create_a_meal_plan)
        }
        binding.createButton.setOnClickListener(TypeChangeListener(this))
        // The date and time flows are launched in viewLifecycle with no resumed-state gate, unlike
        // uiState below.
        viewModel.selectedDateFlow
            .onEach(CollectSelectedDateFlow(this))
            .launchIn(viewLifecycle)
        viewModel.selectedTimeFlow
            .onEach(CollectSelectedTimeFlow(this))
            .launchIn(viewLifecycle)
        // Collected only while the view is at least resumed
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(CollectUiState(this))
            .launchIn(viewLifecycle)
    }
}
