/*
 * Runs the first step of meal plan generation and moves on to the summary once a plan is ready. In
 * onViewCreated it hooks the builder controller to the list and styles the subtitle. It then
 * starts one default generation and binds the view model's action list to the controller. Tapping
 * an item with a selected plan type logs that type to analytics and asks the view model to
 * generate again with it. Any event from the view model leads to the meal plan summary screen.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.BaseFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.BuilderActionsController
import databinding.FInitialMealplanGenerationBinding
import lifecycle.viewLifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import span.RoundedBackgroundSpan
import spannable.createSpannableString
import analytics.Analytics
import viewmodel.InitialMealPlanGenerationViewModel

/**
 * Fragment showing the initial meal plan generation screen.
 */
class InitialMealPlanGenerationFragment(
    private val actionsController: BuilderActionsController,
    private val analytics: Analytics
) : BaseFragment(R.layout.f_initial_mealplan_generation) {

    private val viewModel: InitialMealPlanGenerationViewModel by viewModels()

    private val binding by viewBinding(FInitialMealplanGenerationBinding::bind)

    /**
     * This flag lives on the fragment, not the view, so a view rebuilt after a back-stack return
     * does not restart generation.
     */
    private var initialLoadStarted = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.epoxyRecyclerView
        recyclerView.setController(actionsController)

        // The highlighted part is inserted into the subtitle and then styled with a rounded background
        val highlightedPart = getString(R.string.initial_mealplan_generation_subtitle_highlighted_part)
        val subtitle = getString(R.string.initial_mealplan_generation_subtitle, highlightedPart)
        // The corner radius and padding come from dimension resources, so they are already scaled
        // to the device's density.
        val highlightSpan = RoundedBackgroundSpan(
            requireContext(),
            resources.getDimension(R.dimen.initial_mealplan_generation_highlight_corner_radius),
            resources.getDimension(R.dimen.initial_mealplan_generation_highlight_padding)
        )
        binding.textViewSubtitle.setText(
            createSpannableString(subtitle, highlightedPart, highlightSpan),
            TextView.BufferType.SPANNABLE
        )

        // Passing a function reference makes every item click go through loadMealPlan, where
        // clicks with nothing usable are ignored.
        actionsController.setOnItemClickListener(::loadMealPlan)
        // Starts generation with no variant the first time the view is created, before any item is
        // clicked.
        if (!initialLoadStarted) {
            initialLoadStarted = true
            viewModel.loadMealPlan()
        }
        // Each emitted list replaces the controller's data. The collection is tied to the view's
        // lifecycle, so it stops when the view is destroyed.
        viewModel.mealPlanActions.onEach(actionsController::setData).launchIn(viewLifecycleScope)
        observeEvents()
    }

    private fun observeEvents() {
        viewLifecycleScope.launch {
            // Collection runs only while the view is RESUMED and restarts on each resume, so
            // navigation never starts from a paused screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventsFlow.collect {
                    onSuccess()
                }
            }
        }
    }

    private fun onSuccess() {
        // Uses an action-only direction, so no arguments are passed to the summary screen.
        navigate(ActionOnlyNavDirections(R.id.action_initialMealPlanGeneration_to_mealPlanSummary), null)
    }

    private fun loadMealPlan(item: ActionItemGroup?, action: BuilderAction?) {
        // Does nothing at all, with no analytics and no load, when the item, its variants or the
        // selected type is null. Otherwise the event is logged first, then generation starts.
        item?.plansGenerationVariants?.selectedPlanType?.let { planGenerationVariant ->
            analytics.trackEvent(SelectedPlanGenerationStyle(planGenerationVariant.name))
            viewModel.loadMealPlan(planGenerationVariant)
        }
    }
}
