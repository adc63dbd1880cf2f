/*
 * Shows one course's details on a screen with a collapsing header. In onCreate the fragment logs
 * an open event and passes the course id from its navigation arguments to the view model. In
 * onViewCreated it sets up the toolbar, a back-arrow tint that follows how far the app bar has
 * collapsed, and collectors that push course state into the controller behind the recycler view.
 * Window insets reach the toolbar, the list and the bottom area through applyInsets. Incoming
 * intents are checked for a pending course deep link, which either stays on this course or leaves
 * the screen.
 */
package com.veltelio.uniwell.presentation.course.info.fragment

import app.ui.insets.applyBottomInset
import fragment.lifecycle.viewLifecycle
import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import app.dialog.viewBinding
import reactivecircus.flowbinding.material.offsetChanges
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FCourseInfoBinding
import com.veltelio.uniwell.presentation.course.adapter.controller.CourseInfoController
import app.di.course.CourseInfoFragmentArgs
import app.di.course.ObserveMessageCollector
import app.di.course.ObserveViewModelCollector
import deeplink.DeepLinkManager
import dimens.dpToPx
import app.amounts.UnitFormatter
import app.intention.OpenCourseIntention
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui2.NavigationMode
import app.ui2.detectNavigationMode
import app.ui2.findVectorPath
import app.ui2.loadVectorDrawable
import app.ui2.openCustomTab
import app.course.viewmodel.CourseInfoViewModel
import app.course.CourseInfoModel
import learn2.AuthorInfo
import kotlin.math.abs

class CourseInfoFragment(
    internal val analytics: Analytics,
    private val deepLinkManager: DeepLinkManager,
    unitFormatter: UnitFormatter,
) : BaseFragment(R.layout.f_course_info) {

    val binding: FCourseInfoBinding by viewBinding(FCourseInfoBinding::bind)
    val viewModel: CourseInfoViewModel by viewModels()
    val args: CourseInfoFragmentArgs by navArgs()

    internal val controller = CourseInfoController(unitFormatter)

    /**
     * Holds the last insets passed to applyInsets and stays Insets.NONE until the first call.
     */
    internal var insets: Insets = Insets.NONE

    override fun applyInsets(insets: Insets) {
        this@CourseInfoFragment.insets = insets
        binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
        }
        binding.recyclerView.updatePadding(bottom = insets.bottom)

        // Pass the bottom inset to the bottom buttons container
        binding.bottomButtons.applyBottomInset(insets.bottom)
        
        // The bottom border only takes space with button navigation
        val navMode = requireContext().detectNavigationMode()
        // With button navigation the border is 8dp plus the bottom inset. If dpToPx(8) returns 16
        // and the inset is 48px, the height is 64px. With any other navigation mode it takes no
        // space.
        if (navMode == NavigationMode.BUTTONS) {
            binding.bottomBorder.updateLayoutParams {
                height = dpToPx(8) + insets.bottom
            }
        } else {
            binding.bottomBorder.updateLayoutParams {
                height = 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.logEvent(
            Event.CourseInfoOpened,
            mapOf(
                "courseID" to args.courseId,
                "source" to args.source.value,
            )
        )

        // A lesson tap opens that lesson (the view model sends it to ObserveViewModelCollector).
        controller.onLessonClick = { viewModel.showMessage(target = it.lessonId) }
        controller.onAuthorBlockClickListener = ::handleAuthorClick
        // This runs before the view exists, so the flows collected in onViewCreated can already
        // carry state for this course id.
        viewModel.initialize(args.courseId)
    }

    private fun handleAuthorClick(url: String) {
        val uri = Uri.parse(url)
        requireContext().openCustomTab(uri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transitionName = requireArguments().getString("transitionName")
        // Uses the name passed in the fragment arguments so a shared-element transition can match
        // it, and falls back to a fixed name when none is given.
        binding.aspectImage.setTransitionName(transitionName ?: "header_image")

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        val backArrowDrawable = requireContext().loadVectorDrawable()
        binding.toolbar.navigationIcon = backArrowDrawable
        val backArrowPath = backArrowDrawable?.findVectorPath()

        // Tint the back arrow according to how far the app bar is collapsed
        binding.appBarLayout.offsetChanges()
            .onEach { offset ->
                val totalRange = binding.appBarLayout.totalScrollRange
                // Progress runs from 0 when the header is expanded to 1 when it is fully
                // collapsed. The offset is negative or zero, so abs turns it positive. For
                // example, an offset of -50 with a range of 200 gives 0.25. A zero range yields 0
                // instead of dividing by zero.
                val progress = if (totalRange == 0) 0f else abs(offset).toFloat() / totalRange.toFloat()

                if (backArrowDrawable != null) {
                    val baseColor = ContextCompat.getColor(requireContext(), R.color.surface0)
                    val targetColor = ContextCompat.getColor(requireContext(), R.color.challange_state_header)
                    // At a progress of 0.25 the tint is a quarter of the way from surface0 to the
                    // header color.
                    val lerped = ColorUtils.blendARGB(baseColor, targetColor, progress)
                    DrawableCompat.setTint(backArrowDrawable, lerped)
                    // The tint alone may not reach the path fill of this vector, so the same
                    // blended color is also given to the path found earlier (the drawable stands
                    // for it, see findVectorPath), when one exists.
                    backArrowPath?.setTint(lerped)
                }
            }
            .launchIn(viewLifecycle)

        binding.recyclerView.setController(controller)

        // A null course passes null to setTitle.
        viewModel.mutableCourseFlow
            .onEach { course ->
                binding.toolbar.setTitle(course?.courseTitle)
            }
            .launchIn(viewLifecycle)

        // Each emission builds a new collector bound to this fragment and invokes it with the
        // value.
        viewModel.errorFlow
            .onEach { ObserveMessageCollector(this@CourseInfoFragment)(it) }
            .launchIn(viewLifecycle)

        viewModel.navigationFlow
            .onEach { ObserveViewModelCollector(this@CourseInfoFragment)(it) }
            .launchIn(viewLifecycle)

        // Null states are dropped, so the list keeps its last content until a real state arrives.
        // Each state is wrapped with a default AuthorInfo and the state's own type.
        viewModel.courseFlow.filterNotNull().onEach { state ->
            controller.setData(CourseInfoModel(state, AuthorInfo(), state.type))
        }.launchIn(viewLifecycle)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // Checks for a course deep link each time an intent reaches this screen, after the base
        // class has handled the intent.
        consumePendingLink()
    }

    fun consumePendingLink() {
        // Returns without doing anything when there is no current destination or when it is not an
        // OpenCourseIntention.
        val intention = deepLinkManager.currentDestination() as? OpenCourseIntention ?: return
        // A link to the course already shown stays here and records the intention as opened (it
        // stops being pending), while a link to a different course leaves this screen and stays
        // pending for the learn tab to open.
        if (args.courseId == intention.courseId) {
            // A missing lesson id becomes an empty string before it reaches showMessage.
            viewModel.showMessage(intention.lessonId.orEmpty())
            deepLinkManager.setLast(intention)
        } else {
            navigateUpOrFinish(this)
        }
    }

}
