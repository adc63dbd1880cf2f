/*
 * Shows a five-page results screen after the quiz: one forecast page built from the navigation
 * argument, then four feature pages. The pages sit in a ViewPager2 that the user cannot swipe, and
 * the root background fades toward each page's colour when the page changes. Back presses close
 * the promo state, step back a page or leave the screen. ViewModel flows are collected here, and
 * each emission is handed to a helper object that navigates, shows a dialog or toggles the loading
 * overlay. The page list must be built in onCreate before onViewCreated hands it to the adapter
 * and reads colours from it.
 */
package com.veltelio.uniwell.presentation.quiz.fragment

import quiz.choice.ActionRunner
import app.analytics.events2.SignUpFinalLearnEvent
import app.analytics.events2.SignUpFinalMealPlanEvent
import app.analytics.events2.SignUpFinalSupportEvent
import app.analytics.events2.SignUpFinalWorkoutsEvent
import android.animation.ArgbEvaluator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.navArgs
import availability.Availability
import app.dialog.BaseFragment
import base.viewBinding
import app.ui.util2.setThrottledClickListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FQuizResultsBinding
import com.veltelio.uniwell.presentation.quiz.models.QuizForecastInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pagechanges.observePageChanges
import quiz.pager.QuizResultsPagerAdapter
import app.quizresults.PurchaseSyncViewModel
import app.quiz2.QuizResultsFragmentArgs
import app.quiz2.ResultsButtonClickListener
import app.quiz2.ObserveDevelopmentAccessDialog
import app.quiz2.ObserveLoadingOverlay
import app.quiz2.ObservePromoAccessState
import app.quiz2.ObserveViewModelLoginNavigation
import app.quiz2.ObserveViewModelPaywallNavigation
import app.quiz2.ObserveViewPagerAdvance
import app.bodymetrics.QuizResult
import fragment.lifecycle.viewLifecycle
import app.ui2.disableOverScroll
import app.ui2.getColorCompat
import app.ui2.smoothScrollToPage
import app.ui.insets.applyBottomInset

/**
 * The factory is passed to the pager adapter, which uses it to create the page fragments.
 */
class QuizResultsFragment(
    private val fragmentFactory: FragmentFactory,
) : BaseFragment(R.layout.f_quiz_results, interceptBackPressedEvent = true) {

    internal val viewModel: PurchaseSyncViewModel by viewModels()

    private val navArgs: QuizResultsFragmentArgs by navArgs()
    internal val binding by viewBinding(FQuizResultsBinding::bind)

    private val argbEvaluator: ArgbEvaluator = ArgbEvaluator()

    /**
     * Empty until onCreate fills it. The adapter and the colour animation both index into this
     * list, so its order must match the pager's page order.
     */
    private var steps: List<QuizResult> = emptyList()

    /**
     * The top inset becomes the toolbar's top margin, so the toolbar sits below the status bar.
     * The bottom inset goes to the button container.
     */
    override fun applyInsets(insets: Insets) {
        binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.top }
        binding.bottomButtons.applyBottomInset(insets.bottom)
    }

    /**
     * The checks run in priority order. If promo access is available, resultState is set to
     * NotAvailable and the page stays put. Otherwise, on the first page the screen is left. On any
     * later page the pager scrolls back one page over 400 ms, for example from page 3 to page 2.
     */
    override fun onBackRequested() {
        if (viewModel.promoAccessState.value is Availability.Available) {
            viewModel.resultState.value = Availability.NotAvailable
        } else if (binding.viewPager.currentItem == 0) {
            navigateUpOrFinish(this)
        } else {
            binding.viewPager.smoothScrollToPage(binding.viewPager.currentItem - 1, 400L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val resultInfo: QuizForecastInfo = navArgs.forecastInfo

        // Gives five entries, index 0 to 4. Each of the four QuizAnswered pages carries its own
        // background colour, illustration, accent colour, texts and analytics event.
        steps = listOf(
            QuizResult.ForecastStep(resultInfo, ActionRunner(this, 8)),
            QuizResult.QuizAnswered(
                backgroundColorRes = R.color.quiz_results_meal_plan_background,
                illustrationResId = R.drawable.quiz_meal_plans,
                accentColorRes = R.color.orange,
                title = R.string.quiz_results_title_meal_plan,
                description = R.string.quiz_results_desc_meal_plan,
                event = SignUpFinalMealPlanEvent
            ),
            QuizResult.QuizAnswered(
                backgroundColorRes = R.color.quiz_results_workout_background,
                illustrationResId = R.drawable.quiz_workouts,
                accentColorRes = R.color.teal,
                title = R.string.quiz_results_title_workout,
                description = R.string.quiz_results_desc_workout,
                event = SignUpFinalWorkoutsEvent
            ),
            QuizResult.QuizAnswered(
                backgroundColorRes = R.color.quiz_results_community_background,
                illustrationResId = R.drawable.quiz_friends,
                accentColorRes = R.color.tint_3,
                title = R.string.quiz_results_title_community,
                description = R.string.quiz_results_desc_community,
                event = SignUpFinalSupportEvent
            ),
            QuizResult.QuizAnswered(
                backgroundColorRes = R.color.quiz_results_coach_background,
                illustrationResId = R.drawable.quiz_body_guide,
                accentColorRes = R.color.secondary_quiz,
                title = R.string.quiz_results_title_coach,
                description = R.string.quiz_results_desc_coach,
                event = SignUpFinalLearnEvent
            ),
        )
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // The adapter receives the whole list at once, and the insert notice covers positions 0
        // until steps.size, here 0 to 4.
        val pagerAdapter = QuizResultsPagerAdapter(this, fragmentFactory).apply {
            results = steps
            notifyItemRangeInserted(0, steps.size)
        }

        binding.apply {
            // The toolbar's navigation icon runs the same back logic as the system back press.
            toolbar.setNavigationOnClickListener { onBackRequested() }
            viewPager.adapter = pagerAdapter
            // Swiping is disabled, so pages change only through code such as onBackRequested or
            // the helpers below.
            viewPager.isUserInputEnabled = false
            viewPager.disableOverScroll()

            // Change the background color depending on the current page
            viewPager
                .observePageChanges()
                .onEach { pageIndex ->
                    val currentBackground = root.background
                    // Starts from the current background colour when the root has a plain colour.
                    // Otherwise it starts from 0, which ArgbEvaluator treats as fully transparent
                    // black.
                    val startColor =
                        if (currentBackground is ColorDrawable) currentBackground.color else 0
                    // Uses the colour of the page that just became current, for example the
                    // meal-plan background when index 1 is shown.
                    val endColor = rootView.context.getColorCompat(steps[pageIndex].backgroundColorRes)

                    viewLifecycle.launch {
                        // Takes 100 steps with percent 0 to 99, so the fraction runs from 0.00 to
                        // 0.99. The 2 ms delay between steps makes the fade last at least about
                        // 200 ms.
                        repeat(100) { percent ->
                            val color = argbEvaluator.evaluate(
                                percent.toFloat() / 100,
                                startColor,
                                endColor,
                            ) as Int
                            root.setBackgroundColor(color)

                            delay(2L)
                        }
                    }
                }
                .launchIn(viewLifecycle)

            // The throttled listener gets the fragment, the binding and the adapter. Quick
            // repeated taps are filtered before they reach the listener.
            actionButton.setThrottledClickListener(
                ResultsButtonClickListener(this@QuizResultsFragment, this, pagerAdapter)
            )
        }

        // This flow and the next three are collected only while the view is at least STARTED.
        // Collection stops when the view stops and restarts when it starts again.
        viewModel.purchaseState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { ObserveViewModelPaywallNavigation(this).invoke() }
            .launchIn(viewLifecycle)

        viewModel.promoState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { ObserveViewModelLoginNavigation(this).invoke() }
            .launchIn(viewLifecycle)

        // Unlike its neighbours, this handler receives the emitted value.
        viewModel.accessRequestFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { ObserveViewPagerAdvance(this).invoke(it) }
            .launchIn(viewLifecycle)

        viewModel.pendingState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { ObserveDevelopmentAccessDialog(this).invoke() }
            .launchIn(viewLifecycle)

        // Unlike the flows above, this one and isLoadingFlow collect for the whole view lifecycle,
        // including when the view is stopped.
        viewModel.promoAccessState
            .onEach { ObservePromoAccessState(it, this).invoke() }
            .launchIn(viewLifecycle)

        // The loading flag is passed on as emitted, and the helper applies it to the overlay.
        viewModel.isLoadingFlow
            .onEach { ObserveLoadingOverlay(it, this).invoke() }
            .launchIn(viewLifecycle)
    }
}
