/*
 * Shows dishes that can replace a course in a meal. The view model loads them from the navigation
 * args and pushes each new state through stateFlow into the list controller. Clicking a course
 * goes to the view model's trackSwap, and each selection it emits on scope opens the preview
 * screen. The "see all" buttons open the favorites or group lists. Whenever this screen leaves, it
 * first posts the "select.dishes.closed" fragment result, and it also leaves when the preview,
 * search or group screens report that they closed.
 */
package com.veltelio.uniwell.presentation.swap.fragments

import analytics.Analytics
import android.app.SearchManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.getSystemService
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.os.bundleOf
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.course.model.CourseSelection
import app.swap.SwapSelectDishViewModel
import dimens.dpToPx
import app.ui2.NavigationMode
import app.ui2.detectNavigationMode
import app.ui2.setClickListenerOnLeaves
import app.viewmodel.factory.ViewModelFactory
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.databinding.FSwapSelectDishBinding
import com.veltelio.uniwell.presentation.swap.adapter.controller.SelectDishController
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import swap.navigation.AppBarOffsetListener
import swap.navigation.SwapSelectDishFragmentArgs
import swap.navigation.SwapSelectDishFragmentDirections
import swap.navigation.ToolbarExpandClickListener

/**
 * Replace dish screen
 *
 */
class SwapSelectDishFragment(
    val viewModelFactory: ViewModelFactory,
    val analytics: Analytics
) : BaseFragment(R.layout.f_swap_select_dish) {

    val binding by viewBinding(FSwapSelectDishBinding::bind)

    /**
     * Created once per fragment instance, not per view, so the same controller is handed to each
     * new RecyclerView in onViewCreated.
     */
    val controller = SelectDishController()

    val args by navArgs<SwapSelectDishFragmentArgs>()

    val viewModel: SwapSelectDishViewModel by viewModels { viewModelFactory }

    /**
     * Resolved on first use, and may be null if the activity returns no SearchManager, in which
     * case the searchable-info setup in onViewCreated is skipped.
     */
    val searchManager by lazy {
        requireActivity().getSystemService<SearchManager>()
    }

    internal var callbacks: AppBarOffsetListener? = null

    /**
     * Top inset pads the root and bottom inset pads the list, so the last items can scroll clear
     * of the system bar. With button navigation the bottom border also grows to 8dp plus the
     * inset, so a 48px inset adds 48px to the 8dp height.
     */
    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(top = insets.top)
        binding.recyclerView.updatePadding(bottom = insets.bottom)
        if (requireContext().detectNavigationMode() == NavigationMode.BUTTONS) {
            binding.bottomBorder.updateLayoutParams<ViewGroup.LayoutParams> {
                height = dpToPx(8) + insets.bottom
            }
        }
    }

    /**
     * System back posts the same closed result as navigateBack but then uses navigateUpOrFinish
     * rather than navigateUp.
     */
    override fun onBackRequested() {
        setFragmentResult("com.veltelio.uniwell.swap.select.dishes.closed", bundleOf())
        navigateUpOrFinish(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading happens in onCreate so it runs once per fragment creation, not again each time
        // the view is rebuilt while the fragment stays on the back stack.
        viewModel.loadSwaps(args.courseId, args.alteTor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackScreen(Event.SwapSelectDishScreenShown)

        // set header title with eating type value
        binding.toolbar.title = requireContext().getString(
            R.string.swap_dialog_title,
            when (args.alteTor) {
                // Unknown and ExtraMeal have no lowercase label, so the elvis below passes an
                // empty string into the title format.
                AlteTor.Unknown -> null
                AlteTor.ExtraMeal -> null
                AlteTor.Breakfast -> R.string.eating_type_breakfast_lowercase
                AlteTor.Snack -> R.string.eating_type_snack_lowercase
                AlteTor.Lunch -> R.string.eating_type_lunch_lowercase
                AlteTor.Dinner -> R.string.eating_type_dinner_lowercase
            }?.let { getString(it) } ?: ""
        )

        searchManager?.run {
            binding.searchView.setSearchableInfo(
                getSearchableInfo(requireActivity().componentName)
            )
        }
        binding.searchView.setClickListenerOnLeaves(ToolbarExpandClickListener(this,binding))

        // Closing any of these child screens also closes this one, which in turn posts its own
        // closed result.
        setFragmentResultListener("com.veltelio.uniwell.swap.dish.preview.fragment.closed") { _, _ ->
            navigateBack()
        }
        setFragmentResultListener("com.veltelio.uniwell.swap.search.fragment.closed") { _, _ ->
            navigateBack()
        }
        setFragmentResultListener("com.veltelio.uniwell.swap.group.closed") { _, _ ->
            navigateBack()
        }

        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        // A chosen course goes through trackSwap, whose CourseSelection event opens the preview;
        // retry loads the swaps again for this screen's course.
        with(controller) {
            // A course outside a group reports an empty group id, and source must be an
            // Event.SourceValue for the cast to succeed.
            onCourseClickListener = { courseId, source ->
                viewModel.trackSwap(source as Event.SourceValue, args.alteTor, courseId, "")
            }
            onCourseFromGroupClickListener = { courseId, groupId, source ->
                viewModel.trackSwap(source as Event.SourceValue, args.alteTor, courseId, groupId)
            }
            onRetryConnectionBtnClick = { viewModel.loadSwaps(args.courseId, args.alteTor) }
            onCustomUiGroupSeeAllBtnClick = { source -> onFavoriteSeeAllBtnClick(source as Event.SourceValue) }
            onGroupSeeAllBtnClick = { groupId, source -> onGroupSeeAllBtnClick(groupId, source as Event.SourceValue) }
        }

        with(binding.recyclerView) {
            setController(controller)
            setDelayMsWhenRemovingAdapterOnDetach(1)
        }

        // Bound to the view lifecycle, so collection stops when the view is destroyed, and each
        // emitted state replaces the controller's data.
        viewModel.stateFlow.onEach(controller::setData).launchIn(viewLifecycle)
        // Every value emitted by scope opens a preview screen; the returned NavDirections is
        // not used here.
        viewModel.scope.onEach(::goToSwapDishPreviewFragment).launchIn(viewLifecycle)
    }

    private fun onFavoriteSeeAllBtnClick(source: Event.SourceValue) {
        findNavController().navigate(
            SwapSelectDishFragmentDirections.actionToFavoriteDishes(args.courseId, args.alteTor, source)
        )
    }

    private fun onGroupSeeAllBtnClick(groupId: String, source: Event.SourceValue) {
        findNavController().navigate(
            SwapSelectDishFragmentDirections.actionToDishGroup(groupId, args.courseId, args.alteTor, source)
        )
    }

    /**
     * Builds the preview directions from the selection and the date argument and navigates right
     * away, returning the directions.
     */
    private fun goToSwapDishPreviewFragment(data: CourseSelection): NavDirections =
        SwapSelectDishFragmentDirections.actionToSwapDishPreview(data, args.date).also {
            findNavController().navigate(it)
        }

    /**
     * Posts the closed result before navigateUp, so a listener on the screen below receives it as
     * this one is popped.
     */
    fun navigateBack() {
        setFragmentResult("com.veltelio.uniwell.swap.select.dishes.closed", bundleOf())
        findNavController().navigateUp()
    }
}
