/*
 * Shows a food, or an already tracked food entry, with its servings and nutrition in a bottom
 * sheet, and lets the user log or edit it. Navigation arguments decide which of the view model's
 * two loaders runs. The controller turns view state into list items and passes serving, title,
 * calories and macro taps back to the view model. The view model's flows then close the sheet,
 * show snackbars, navigate and toggle the list while loading, all collected in the view lifecycle
 * scope so they stop when the view is destroyed.
 */
package com.veltelio.uniwell.presentation.trackers.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DTrackerFoodInfoBinding
import com.veltelio.uniwell.presentation.trackers.adapter.controller.TrackedCourseInfoController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import app.ui2.setMaxHeightPercent
import app.tracker.foodinfo.TrackerFoodInfoViewModel
import app.amounts.UnitFormatter
import app.ui.extensions.resolve
import app.base.UiText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import customentry.TrackerFoodInfoFragmentArgs
import lifecycle.viewLifecycleScope
import app.ui.util2.setThrottledClickListener

class TrackerFoodInfoFragment(
    private val unitFormatter: UnitFormatter
) : BaseBottomSheetFragment(R.layout.d_tracker_food_info) {

    internal val viewModel by viewModels<TrackerFoodInfoViewModel>()

    internal val args by navArgs<TrackerFoodInfoFragmentArgs>()

    lateinit var controller: TrackedCourseInfoController

    internal val binding by viewBinding(DTrackerFoodInfoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so it exists before onViewCreated assigns its callbacks; being
        // lateinit, any earlier access throws.
        controller = TrackedCourseInfoController(unitFormatter, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setMaxHeightPercent(1f, 3, requireActivity())

        val trackedFoodId = args.trackedFoodId

        // A tracked food id wins over a plain food id, so this is edit mode; if both are null
        // nothing is loaded and the button keeps its layout text.
        if (trackedFoodId != null) {
            binding.actionButton.setText(R.string.tracker_edit_food)
            viewModel.loadTrackedFood(
                args.date.value,
                trackedFoodId,
                args.type,
                args.alteTor
            )
        } else {
            args.foodId?.let { foodId ->
                binding.actionButton.setText(getString(R.string.tracker_text_log_food))
                viewModel.loadFood(
                    args.date.value,
                    foodId,
                    args.type,
                    args.alteTor,
                    args.isDisabledLogMeal
                )
            }
        }

        // Callbacks are reassigned on every view creation, so a recreated view binds them again to
        // the same retained view model.
        controller.onServingNumberChanged = viewModel::onServingNumberChanged

        controller.onServingSelected = viewModel::onServingSelected

        controller.onTitleClicked = { viewModel.openEditMode(requireView()) }

        controller.onCaloriesClicked = {
            viewModel.openCaloriesDetails()
        }

        controller.onPfcClicked = {
            viewModel.openPfcDetails()
        }

        binding.recyclerList.adapter = controller.adapter

        binding.actionButton.setThrottledClickListener {
            // The tab argument is passed through unchanged, and the throttled listener keeps rapid
            // repeated taps from firing the action more than once.
            viewModel.onActionClicked(args.tab)
        }

        binding.secondaryButton.setThrottledClickListener {
            dismiss()
        }

        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            controller.setData(viewState)
        }

        // The button's enabled state follows the warningVisible value directly, so true enables it
        // and false disables it.
        viewModel.warningVisible.observe(viewLifecycleOwner, binding.actionButton::setEnabled)

        // Every save request emission closes the sheet, and its value is ignored.
        viewModel.saveRequestsFlow.onEach {
            dismiss()
        }.launchIn(viewLifecycleScope)

        viewModel.errorsFlow.onEach { message ->
            Snackbar.make(requireView(), message.resolve(requireContext()), Snackbar.LENGTH_SHORT).show()
        }.launchIn(viewLifecycleScope)

        // The input check's quantity message (a UiText) shows as a snackbar and its all-clear (null) shows
        // nothing; anything else is a destination.
        viewModel.navigationEventsFlow.onEach { directions ->
            when (directions) {
                null -> Unit
                is UiText -> Snackbar.make(requireView(), directions.asString(requireContext()), Snackbar.LENGTH_SHORT).show()
                else -> findNavController().navigate(directions)
            }
        }.launchIn(viewLifecycleScope)

        // INVISIBLE rather than GONE keeps the list's space in the layout, so the sheet does not
        // collapse while loading.
        viewModel.loadingFlow.onEach { isLoading ->
            binding.recyclerList.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        }.launchIn(viewLifecycleScope)
    }
}
