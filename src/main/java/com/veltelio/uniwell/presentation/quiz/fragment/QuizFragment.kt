/*
 * Runs a quiz as a ViewPager2 of step pages whose state comes from the activity-scoped
 * QuizViewModel, so it is shared with the hosting activity. The view model's flows are each
 * collected for the view lifecycle and each value is passed to a new collector object built around
 * this fragment, which reads the binding and adapter fields below. Swiping is off, so pages change
 * only when code selects them, and the progress bar follows each selected page. Toolbar navigation
 * and system back both go to the view model.
 */
package com.veltelio.uniwell.presentation.quiz.fragment

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FQuizBinding
import app.dialog.BaseFragment
import app.dialog.viewBinding
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui2.disableOverScroll
import reactivecircus.flowbinding.viewpager2.pageSelections
import app.quiz2.BottomButtonVisibilityCollector
import app.quiz2.CurrentPageCollector
import app.quiz2.ElevationCollector
import app.quiz2.LoadingStateCollector
import app.quiz2.NavigationCollector
import app.quiz2.QuizStepsCollector
import app.quiz2.ReloadCollector
import app.quizresults.QuizViewModel
import app.database.ScreenQueryFunction
import quiz.pager.QuizStepPagerAdapter
import app.ui.util2.setThrottledClickListener
import reactivecircus.flowbinding.appcompat.navigationClicks
import fragment.lifecycle.viewLifecycle

class QuizFragment(private val fragmentFactory: FragmentFactory) : BaseFragment(R.layout.f_quiz, true) {

    internal val viewModel: QuizViewModel by activityViewModels()
    internal val binding: FQuizBinding by viewBinding(FQuizBinding::bind)
    /**
     * Null until onViewCreated creates it; the page-selection handler skips its work while it is
     * null.
     */
    internal var pagerAdapter: QuizStepPagerAdapter? = null

    /**
     * Only the top and bottom insets are applied; horizontal padding keeps its existing values.
     */
    override fun applyInsets(insets: Insets) = with(binding.root) {
        setPadding(paddingLeft, insets.top, paddingRight, insets.bottom)
    }

    override fun onBackRequested() {
        viewModel.onBackRequested()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = QuizStepPagerAdapter(this, fragmentFactory)

        // Conflating keeps only the latest pending click, so rapid taps do not queue several back
        // requests.
        binding.toolbar.navigationClicks()
            .conflate()
            .onEach { onBackRequested() }
            .launchIn(viewLifecycle)

        binding.viewPager.apply {
            adapter = pagerAdapter
            // Users cannot swipe between steps, so page changes come only from code.
            isUserInputEnabled = false
            disableOverScroll()
        }

        binding.progressBar.setAnimationDuration(200L)
        // Progress is truncated, so position 1 of 4 steps gives (2 / 4) * 100 = 50, position 0 of
        // 3 gives 33, and an empty step list gives 0.
        binding.viewPager.pageSelections()
            .onEach { position ->
                val adapter = pagerAdapter ?: return@onEach
                // Share of the steps reached so far, in percent
                val progress = if (adapter.steps.isNotEmpty()) {
                    (((position + 1) / adapter.steps.size.toFloat()) * 100).toInt()
                } else 0
                binding.progressBar.animateProgress(progress, true)
            }
            .launchIn(viewLifecycle)

        binding.actionButton.setThrottledClickListener {
            viewModel.onSkipClick()
        }
        binding.bottomButtonContainer.setThrottledClickListener { ScreenQueryFunction(this, 4).invoke(it) }

        viewModel.stepIdsFlow.onEach {
            QuizStepsCollector(this).emit(it)
        }.launchIn(viewLifecycle)

        viewModel.stepTitleFlow.onEach {
            ElevationCollector(this).emit(it)
        }.launchIn(viewLifecycle)

        viewModel.currentStepIndexFlow.onEach {
            CurrentPageCollector(this).emit(it)
        }.launchIn(viewLifecycle)

        viewModel.continueEnabledFlow.onEach {
            BottomButtonVisibilityCollector(this).emit(it)
        }.launchIn(viewLifecycle)

        viewModel.navigationEvents.onEach {
            NavigationCollector(this).emit(it)
        }.launchIn(viewLifecycle)

        viewModel.loadingFlow.onEach {
            LoadingStateCollector(this, viewModel).emit(it)
        }.launchIn(viewLifecycle)

        // Unlike the flows above, finish events are collected only while the view is at least
        // STARTED, so they are not handled in the background.
        viewModel.finishEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach {
            ReloadCollector(this).emit(it)
        }.launchIn(viewLifecycle)
    }
}
