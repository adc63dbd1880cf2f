/*
 * Shows a paged list of courses from LearnViewModel through an Epoxy LearnController, and reports
 * to an activity-shared LearnItemViewTracker which items become visible. Data flows from
 * viewModel.state into the controller, and course taps go back to the view model. The view model's
 * navigation events are turned into NavController navigations. New pages are asked for when the
 * recycler view's paging flow emits true. The view model is told to load once all collectors are
 * launched, and the postponed enter transition starts at the next pre-draw.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import base.viewBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FProfileChallengesListBinding
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.LearnController
import epoxy.modelBuildFlow
import app.ui.extensions.hasMiniPlayer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.learn.search.LearnViewModel
import lifecycle.viewLifecycleScope
import paging.pagingRequestFlow
import app.home.LearnItemViewTracker

class ProfileChallengesListFragment : BaseFragment(R.layout.f_profile_challenges_list) {

    internal val binding: FProfileChallengesListBinding by viewBinding(FProfileChallengesListBinding::bind)

    internal val viewModel: LearnViewModel by viewModels()

    /**
     * Activity-scoped, so visibility reports from this screen go to the same tracker instance as
     * other fragments of the activity.
     */
    private val trackerViewModel: LearnItemViewTracker by activityViewModels()

    internal val learnController = LearnController()

    private val visibilityTracker = EpoxyVisibilityTracker()

    override fun onDestroyView() {
        super.onDestroyView()
        // The tracker is a fragment field that outlives each view, so it is detached here and
        // attached again to the new recycler view on the next onViewCreated.
        visibilityTracker.detach(binding.recyclerView)
    }

    override fun onResume() {
        super.onResume()
        // The mini player state is read again on every resume, since it can change while this
        // screen is in the background.
        viewModel.onResume(hasMiniPlayer())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits until the first frame of the list is drawn
        postponeEnterTransition()
        super.onViewCreated(view, savedInstanceState)

        learnController.apply {
            // After each finished model build, and only while the view is at least STARTED, the
            // tracker rechecks visibility so that newly added items report being seen.
            adapter.modelBuildFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { visibilityTracker.requestVisibilityCheck() }
                .launchIn(viewLifecycleScope)
            setOnCourseClickListener { viewModel.openCourse(it) }
            setOnCourseContinueListener { viewModel.continueCourse(it) }
            setOnVisibilityChangeListener { trackerViewModel.onItemVisible(it) }
        }

        with(binding) {
            visibilityTracker.attach(recyclerView)

            recyclerView.setController(learnController)

            // The paging flow emits booleans, and only true emissions ask the view model for the
            // next page.
            recyclerView.pagingRequestFlow
                .filter { it }
                .onEach { viewModel.loadNextPage() }
                .launchIn(viewLifecycleScope)

            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }

        viewModel.state
            .onEach { learnController.setData(it) }
            .launchIn(viewLifecycleScope)
        viewModel.events
            .onEach { direction -> findNavController().navigate(direction) }
            .launchIn(viewLifecycleScope)
        viewModel.load()
        // The transition starts at the first pre-draw after load is called, whether or not data
        // has arrived by then.
        view.doOnPreDraw { startPostponedEnterTransition() }
    }
}
