/*
 * Shows the swap options for one group of a course and passes the user's choices to
 * SwapGroupViewModel. Loading starts once in onCreate from the navigation arguments. onViewCreated
 * wires the list controller, the back button and two view-model flows. A click on an option asks
 * the view model to replace the dish, and each CourseSelection it then emits on analyticsFlow
 * opens the dish preview screen. When that preview reports closing through a fragment result, the
 * swap is confirmed with the same courseId and alteTor arguments.
 */
package com.veltelio.uniwell.presentation.swap.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import analytics.Analytics
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.swap.SwapGroupViewModel
import app.course.model.CourseSelection
import dimens.dpToPx
import app.ui.util2.setThrottledClickListener
import app.ui2.NavigationMode
import app.ui2.detectNavigationMode
import app.viewmodel.factory.ViewModelFactory
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FSwapGroupBinding
import com.veltelio.uniwell.presentation.swap.adapter.controller.SwapGroupController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import swap.navigation.ActionSwapGroupFragmentToSwapDishPreviewFragment
import swap.navigation.SwapGroupFragmentArgs

/**
 * Dependencies arrive through the constructor, so the fragment must be created by a
 * FragmentFactory rather than the default no-argument path.
 */
class SwapGroupFragment(
    internal val viewModelFactory: ViewModelFactory,
    private val analytics: Analytics,
) : BaseFragment(R.layout.f_swap_group) {

    private val viewModel by viewModels<SwapGroupViewModel> { viewModelFactory }
    private val binding by viewBinding(FSwapGroupBinding::bind)
    private val navArgs by navArgs<SwapGroupFragmentArgs>()
    /**
     * Lives as long as the fragment, not its view, so it is attached to each new RecyclerView in
     * onViewCreated.
     */
    private val swapGroupController = SwapGroupController()

    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(top = insets.top)
        // Only the list takes the bottom inset, which keeps its last items clear of the system
        // bar.
        binding.recyclerView.updatePadding(bottom = insets.bottom)

        val mode = requireContext().detectNavigationMode()

        // Only in button navigation mode does the bottom border grow by the inset. For example, an
        // 8dp base with a 48px inset gives dpToPx(8) + 48 px.
        if (mode == NavigationMode.BUTTONS) {
            binding.bottomBorder.updateLayoutParams<ViewGroup.LayoutParams> {
                height = dpToPx(8) + insets.bottom
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called from onCreate, so recreating the view after returning from the preview does not
        // reload the swaps.
        viewModel.loadSwaps(
            courseId = navArgs.courseId,
            groupId = navArgs.groupId,
            alteTor = navArgs.alteTor,
            analyticsSource = navArgs.source
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (navArgs.source == Event.SourceValue.SwapGroup) {
            analytics.logEvent(Event.ViewSwapGroup, mapOf("groupId" to navArgs.groupId))
        }

        // The preview screen must post a result under this exact key, and each such result
        // confirms the swap.
        setFragmentResultListener("com.veltelio.uniwell.swap.dish.preview.fragment.closed") { _, _ ->
            viewModel.confirmSwap(courseId = navArgs.courseId,
                alteTor = navArgs.alteTor)
        }

        binding.backButtonImageView.setThrottledClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The clicked option replaces the dish identified by this screen's groupId, and the
        // listener's second argument is ignored.
        swapGroupController.onCourseClickListener = { course, _ ->
            viewModel.replaceDish(
                oldDishId = navArgs.groupId,
                replacementDish = course,
                source = navArgs.source.value
            )
        }

        binding.recyclerView.setController(swapGroupController)

        val uiStateFlow = viewModel.uiStateFlow

        // Both collections run in the view lifecycle scope, so they stop when the view is
        // destroyed and start again with the next view.
        uiStateFlow
            .onEach { state -> swapGroupController.setData(state) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val analyticsFlow = viewModel.analyticsFlow

        analyticsFlow
            .onEach(::goToSwapDishPreviewFragment)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Opens the preview of the chosen option with this screen's date. */
    private fun goToSwapDishPreviewFragment(selection: CourseSelection) {
        navigateTo(
            ActionSwapGroupFragmentToSwapDishPreviewFragment(
                courseId = selection.courseId,
                originalCourseId = selection.originalCourseId,
                originalCourseName = selection.originalCourseName,
                originalCalculationId = selection.originalCalculationId,
                alteTor = selection.alteTor,
                source = selection.analyticsSource,
                date = navArgs.date,
                groupId = selection.groupId,
            )
        )
    }
}
