/*
 * Shows the meals of a meal plan between the start and end dates passed as navigation arguments,
 * and lets the user pick one. The view model is initialized once in onCreate, and meals are
 * reloaded on every resume and whenever an "updateMealPlan" navigation result arrives. Each meal
 * list emitted by the view model rebuilds a row of chips, and mealsByIndex maps a chip back to its
 * meal. Content is fed to the list controller, selection outcomes come back as events, and a state
 * flow shows or hides the list. Chips must be built before a chip check can resolve to a meal,
 * which is why the first chip is clicked only after rebuilding.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.fragments

import analytics.AnalyticsTracker
import analyticsevents.OverviewScreenEvent
import analyticsmapping.BuilderType
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FMealplanOverviewBinding
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.MealPlanOverviewController
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import deeplinks.DeepLinkManager
import extensions.catchErrors
import guidance.GuidanceManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import meals.MealEntry
import overview.MealPlanOverviewArgs
import utils.dateFormatter
import utils.setNavigationResultListener
import viewmodel.MealPlanOverviewViewModel

/**
 * Collaborators arrive through the constructor, so the fragment can only be recreated by a
 * FragmentFactory that supplies them.
 */
class MealPlanOverviewFragment(
    private val controller: MealPlanOverviewController,
    private val analytics: AnalyticsTracker,
    private val guidanceManager: GuidanceManager,
    private val deepLinkManager: DeepLinkManager,
) : BaseFragment(R.layout.f_mealplan_overview, isBottomBarVisible = true) {

    private val viewModel by viewModels<MealPlanOverviewViewModel>()
    private val args by navArgs<MealPlanOverviewArgs>()

    private val binding by viewBinding(FMealplanOverviewBinding::bind)

    /**
     * Keys are positions in the latest meal list and match the ids given to the chips, so a
     * checked chip id resolves straight to its meal.
     */
    private val mealsByIndex = mutableMapOf<Int, MealEntry>()

    /**
     * The screen is closed first; waiting for guidance then runs in the fragment's lifecycle scope
     * and stops if that lifecycle is destroyed.
     */
    override fun onBackPressed() {
        closeScreen()
        lifecycleScope.launch {
            guidanceManager.awaitGuidance()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, before onViewCreated starts collecting the view model's
        // flows.
        viewModel.initialize(
            startDate = args.startDate.date,
            endDate = args.endDate.date,
        )
    }

    override fun onResume() {
        super.onResume()

        // Launched in the view model's scope, so a load keeps going if the view is torn down;
        // returning from a course screen reloads the meals.
        viewModel.viewModelScope.launch {
            viewModel.loadMeals()
        }
        // A screen event tagged with the builder type is sent on every resume, not just the first
        // show.
        val builderType = BuilderType.from(args.builderType)
        analytics.track(
            OverviewScreenEvent,
            mapOf("BuilderType" to builderType)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        postponeEnterTransition()
        super.onViewCreated(view, savedInstanceState)

        controller.setOnCourseClickListener { course ->
            val action =
                MealPlanOverviewFragmentDirections.actionOpenMealPlanCourse(course.id, true)
            navigateTo(action)
        }

        controller.setOnSwapClickListener { course, swap ->
            viewModel.swapMeal(course, swap)
        }

        binding.mealPlanOverviewTitle.text = getString(
            R.string.meal_plan_overview_title,
            args.startDate.date.format(dateFormatter()),
            args.endDate.date.format(dateFormatter())
        )

        binding.mealPlanOverviewList.run {
            setController(this@MealPlanOverviewFragment.controller)
            setItemSpacingRes(R.dimen.spacing_medium)
            // Turning off item animation keeps items from animating each time the controller
            // receives new data.
            itemAnimator = null
        }

        // the checked chip id is the index of its meal
        binding.chipGroup.chipChecks().onEach { index ->
            val mealEntry = mealsByIndex[index]
            // An index with no stored meal is ignored.
            if (mealEntry != null) {

                viewModel.selectedMeal = mealEntry

                // selectMeal runs on the io dispatcher only while a selection is pending;
                // otherwise the check only records selectedMeal.
                if (viewModel.pendingSelection != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
                        viewModel.selectMeal(mealEntry)
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.mealPlanOverviewBrew.setOnClickListener {
            viewModel.tryToSelectMeal()

            lifecycleScope.launch {
                guidanceManager.awaitGuidance()
            }
        }

        // Pairs with postponeEnterTransition above, so the enter transition starts once the view
        // is laid out and about to draw.
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        setNavigationResultListener(R.id.mealPlanOverviewFragment, "updateMealPlan") { _, _ ->
            viewModel.viewModelScope.launch {
                viewModel.loadMeals()
            }
        }


        // Collected in the view lifecycle scope, so chips are only rebuilt while the view and its
        // binding exist.
        viewModel.mealsFlow
            .filterNotNull()
            .onEach(::onMealsReceived)
            .catchErrors()
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.contentFlow
            .filterNotNull()
            .onEach(controller::setData)
            .catchErrors()
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.eventsFlow
            .onEach {
                when (it) {
                    is MealPlanOverviewViewModel.Event.SelectionCallMade -> {
                        viewModel.markEventAsHandled()
                        // After a successful selection the screen closes unless a meal plan
                        // builder deep link is pending.
                        if (deepLinkManager.mealPlanBuilderDeepLink == null) {
                            closeScreen()
                        }
                    }
                    is MealPlanOverviewViewModel.Event.SelectionCallFailed -> {
                        // On failure the server error is shown, and the Retry action repeats the
                        // same selection attempt.
                        val snackbar = Snackbar.make(binding.root, it.serverError, Snackbar.LENGTH_LONG)
                        snackbar.setAction(R.string.retry) {
                            viewModel.tryToSelectMeal()
                        }
                        snackbar.show()
                        viewModel.markEventAsHandled()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs only while the view is resumed: InProcess hides the list, and Interrupted and Idle
        // show it again.
        viewModel.stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                when (it) {
                    MealPlanOverviewViewModel.EpoxyState.InProcess -> {
                        binding.mealPlanOverviewList.isVisible = false
                    }
                    MealPlanOverviewViewModel.EpoxyState.Interrupted -> {
                        binding.mealPlanOverviewList.isVisible = true
                    }
                    MealPlanOverviewViewModel.EpoxyState.Idle -> {
                        binding.mealPlanOverviewList.isVisible = true
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Rebuilds the chips on every new meal list.
     */
    private fun onMealsReceived(meals: List<MealEntry>) {
        binding.chipGroup.removeAllViews()

        meals.forEachIndexed { index, mealEntry ->
            mealsByIndex[index] = mealEntry
            val chip = layoutInflater.inflate(
                R.layout.item_chip_day_selector_meal_plan,
                binding.chipGroup,
                false
            ) as Chip
            // The id is the meal's index, which the chip check handler looks up in mealsByIndex.
            chip.id = index
            chip.text = getString(mealEntry.titleRes)
            binding.chipGroup.addView(chip)
        }

        // Clicking the first chip checks it, so the chip check handler selects the first meal;
        // with an empty list there is no child and nothing is clicked.
        binding.chipGroup.getChildAt(0)
            ?.performClick()
    }
}
