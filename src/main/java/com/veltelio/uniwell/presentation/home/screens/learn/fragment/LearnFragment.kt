/*
 * Builds the Learn tab: once the view model's screen state says Learn, it wires the Epoxy
 * controller, search entry points, chip tabs, scroll paging and a set of view model flows to
 * helper objects that are handed this fragment. A Billing state sends the user to the locked
 * content screen instead. Pending deep links to an article or course are consumed both when
 * content wiring finishes and whenever a new intent arrives. Flows are collected in the view
 * lifecycle scope, and the enter transition is held until the first draw.
 */
package com.veltelio.uniwell.presentation.home.screens.learn.fragment

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.analytics.event.LessonSource
import com.veltelio.uniwell.databinding.FLearnBinding
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.LearnController
import com.veltelio.uniwell.presentation.paywall.models.LockedContent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import destination.Destination
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.home.learn.LearnArticleClickListener
import app.home.learn.LearnChipsBinder
import app.home.learn.LearnCourseClickListener
import app.home.learn.LearnContentDataBinder
import app.home.learn.LearnContentTypeListener
import app.home.learn.LearnCourseOpener
import app.home.learn.LearnLoadMoreScroll
import app.home.learn.LearnNextLessonListener
import app.home.learn.LearnRecyclerPositionSync
import app.home.learn.LearnTabClickHandler
import app.home.learn.LearnGuidanceHandler
import app.home.learn.ScrollLearnToTop
import app.home.learn.SetupLearnScreenLambda
import app.home.learn.ZeroEmissionFilterFlow
import app.home.LearnItemViewTracker
import app.learn.search.LearnViewModel
import app.intention.OpenArticleIntention
import app.intention.OpenCourseIntention
import deeplink.DeepLinkManager
import app.module.AudioPlayerManager
import analytics.Analytics
import survey.SurveyMonkey
import app.database.dao.UiActionLambda
import app.survey.SurveyModel
import app.ui2.asFlow
import app.ui2.setClickListenerOnLeaves
import app.ui.extensions.hasMiniPlayer
import reactivecircus.flowbinding.material.chipCheckedChanges
import reactivecircus.flowbinding.recyclerview.scrollStateChanges
import logging.Logger
import common.appbar.AppBarWithTabsAppearanceAdjuster
import guidance.GuidanceManager
import fragment.lifecycle.viewLifecycle

/**
 * Several dependencies and fields are internal rather than private, so other code in the module
 * that receives this fragment, such as the listeners and binders built in observeLearnData, can
 * reach them.
 */
class LearnFragment(
    private val deepLinkManager: DeepLinkManager,
    internal val guidanceManager: GuidanceManager,
    internal val analytics: Analytics,
    private val audioPlayerManager: AudioPlayerManager,
    private val surveyMonkey: SurveyMonkey,
    internal val appBarAppearanceAdjuster: AppBarWithTabsAppearanceAdjuster,
) : BaseFragment(R.layout.f_learn) {

    internal val binding by viewBinding(FLearnBinding::bind)
    internal val viewModel: LearnViewModel by viewModels()
    /**
     * Scoped to the activity, so the same tracker instance is shared with other fragments of that
     * activity and outlives this fragment's view.
     */
    internal val itemViewTracker: LearnItemViewTracker by activityViewModels()
    /**
     * Created once per fragment instance, so it survives view recreation and is set on each new
     * RecyclerView in observeLearnData.
     */
    internal val controller = LearnController()

    /**
     * Lazy and nullable: it resolves to null if the fragment has no context on first access; the
     * first access happens in onViewCreated, where a context exists.
     */
    private val searchManager by lazy {
        context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager?
    }

    private val tracker = EpoxyVisibilityTracker()

    /**
     * Only the top padding takes the inset; the left, right and bottom padding keep their current
     * values.
     */
    override fun applyInsets(insets: Insets) {
        binding.root.setPadding(
            binding.root.paddingLeft, insets.top,
            binding.root.paddingRight, binding.root.paddingBottom
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attach in observeLearnData, releasing the tracker from the view that is
        // being destroyed.
        tracker.detach(binding.recyclerView)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view model learns about a mini player that appeared or
        // disappeared while the screen was away, and the screen-viewed event is logged once per
        // resume.
        viewModel.onResume(hasMiniPlayer())
        analytics.logEvent(Event.LearnScreenViewed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The transition is held here and released by the doOnPreDraw at the end of this method,
        // so it starts only once the first frame is laid out.
        postponeEnterTransition()
        super.onViewCreated(view, savedInstanceState)

        // Observing the view lifecycle rather than the fragment's ties the adjuster to each view
        // instance.
        viewLifecycleOwner.lifecycle.addObserver(appBarAppearanceAdjuster)
        // The adjuster's colour goes to the toolbar, tabs and app bar (UiActionLambda kind 3).
        appBarAppearanceAdjuster.initialize(binding.appbarLayout, viewLifecycleOwner.lifecycleScope, UiActionLambda(this, 3) as (Int) -> Unit)

        // distinctUntilChanged sits after flowWithLifecycle, so a state replayed on returning to
        // STARTED is dropped when it equals the last one. As a result, observeLearnData runs once
        // per change to Learn, not on every restart.
        viewModel.screenState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged().onEach {
            when (it) {
                Destination.Learn -> observeLearnData(binding)
                Destination.Billing -> {
                    findNavController().navigate(LearnFragmentDirections.actionLearnToLockedContent(LockedContent.Learn))
                }
                Destination.Unresolved -> Logger.log("Destination is unresolved")
            }
        }.launchIn(viewLifecycle)

        // Search metadata is bound only when the search service was obtained; otherwise the search
        // view is left without it.
        searchManager?.let {
            binding.searchView.setSearchableInfo(it.getSearchableInfo(requireActivity().componentName))
        }

        view.doOnPreDraw { startPostponedEnterTransition() }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A newly delivered intent may carry a fresh pending deep link, so pending links are
        // checked again here.
        handleDeepLink()
    }

    private fun observeLearnData(b: FLearnBinding) {
        // Uses the fragment's lifecycleScope, not the view's, so this setup coroutine is not
        // cancelled when only the view is destroyed.
        lifecycleScope.launch { SetupLearnScreenLambda(this@LearnFragment)(this) }
        controller.adapter.asFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(ScrollLearnToTop(this)).launchIn(viewLifecycle)

        controller.apply {
            onArticleClickListener = LearnArticleClickListener(this@LearnFragment)
            onCourseClickListener = LearnCourseClickListener(this@LearnFragment)
            onCourseContinueListener = LearnNextLessonListener(this@LearnFragment)
            onVisibilityChangeListener = LearnContentTypeListener(this@LearnFragment)
            onRiskLabelHelpClicked = {
                findNavController().navigate(LearnFragmentDirections.actionLearnToRiskLabelHelp())
            }
        }

        tracker.attach(b.recyclerView)

        // Both the icon and every leaf view inside the search view open the same search
        // destination.
        b.searchIcon.setOnClickListener {
            findNavController().navigate(LearnFragmentDirections.actionLearnToSearch())
        }

        b.searchView.setClickListenerOnLeaves {
            findNavController().navigate(LearnFragmentDirections.actionLearnToSearch())
        }

        b.recyclerView.setController(controller)

        val chipGroupFlow = b.chipGroup.chipCheckedChanges()

        chipGroupFlow
            .onEach(LearnTabClickHandler(b, this))
            .launchIn(viewLifecycle)
        viewModel.learnState
            .onEach(LearnChipsBinder(this@LearnFragment))
            .launchIn(viewLifecycle)
        // Scroll state changes pass through ZeroEmissionFilterFlow before LearnLoadMoreScroll sees
        // them.
        ZeroEmissionFilterFlow(b.recyclerView.scrollStateChanges())
            .onEach(LearnLoadMoreScroll(b, this))
            .launchIn(viewLifecycle)
        viewModel.contentData
            .onEach(LearnContentDataBinder(this@LearnFragment))
            .launchIn(viewLifecycle)
        viewModel.userGuidanceMessage
            .onEach(LearnGuidanceHandler(this@LearnFragment))
            .launchIn(viewLifecycle)
        viewModel.learnCourseIntentFlow
            .onEach(LearnCourseOpener(this@LearnFragment))
            .launchIn(viewLifecycle)
        viewModel.selectedPosition
            .onEach(LearnRecyclerPositionSync(this@LearnFragment))
            .launchIn(viewLifecycle)
        viewModel.showSurvey
            .onEach(::showSurvey)
            .launchIn(viewLifecycle)
        audioPlayerManager.volume
            .onEach {
                // Every volume emission is forwarded unchanged to the view model's access refresh.
                viewModel.refreshAccess(it)
            }
            .launchIn(viewLifecycle)

        // Called last, after the controller and flows are wired, so a link that arrived before
        // content was shown is handled here.
        handleDeepLink()
    }

    /** Opens the learn survey that the view model found due. */
    private fun showSurvey(survey: SurveyModel) {
        surveyMonkey.startSurvey(requireActivity(), survey.surveyId)
    }

    /**
     * Only article and course intentions are acted on; any other pending intention falls through
     * the when untouched.
     */
    private fun handleDeepLink() {
        deepLinkManager.getPending()?.let { intention ->
            when (intention) {
                is OpenArticleIntention -> {
                    intention.articleId?.let { articleId ->
                        findNavController().navigate(
                            LearnFragmentDirections.actionLearnToArticle(articleId, Event.SourceValue.Learn)
                        )
                    }
                    // An article intention is recorded as last even when its articleId is null and
                    // no navigation happened.
                    deepLinkManager.setLast(intention)
                }
                is OpenCourseIntention -> {
                    // For example, a course intention with courseId 7 and a lessonId navigates to
                    // course 7 but is not recorded as last.
                    intention.courseId?.let { courseId ->
                        findNavController().navigate(
                            LearnFragmentDirections.actionLearnToCourse(
                                source = LessonSource.Learn,
                                courseId = courseId,
                            )
                        )
                    }
                    // An intention that still points to a lesson stays pending
                    if (intention.lessonId == null) {
                        deepLinkManager.setLast(intention)
                    }
                }
            }
        }
    }

}
