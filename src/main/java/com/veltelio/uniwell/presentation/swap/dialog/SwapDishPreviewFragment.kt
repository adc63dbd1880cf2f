/*
 * Shows a bottom-sheet preview of a dish offered as a swap for a course already in the diary,
 * driven by PreviewSwapDishViewModel. onCreate logs analytics, builds the list controller and
 * seeds the view model from the navigation arguments. onViewCreated then subscribes to the view
 * model's flows to render the dish, show errors, close the sheet or open the calendar dialog. The
 * calendar's answer comes back as a fragment result and is passed to the view model. The
 * activity-scoped HomeViewModel records the opened and closed swap events.
 */
package com.veltelio.uniwell.presentation.swap.dialog

import analytics.Analytics
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.swap.adapter.controller.PreviewSwapDishesController
import com.google.android.material.bottomsheet.BottomSheetDialog
import fragment.lifecycle.viewLifecycle
import databinding.FSwapDishPreviewBinding
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.home.HomeViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.notifications2.InnerNotificationManager
import swap.preview.ActionSwapDishPreviewToCalendarDialog
import swap.preview.SwapDishPreviewFragmentArgs
import swap.preview.observeDishData
import swap.preview.onCloseEvent
import app.swap.PreviewSwapDishViewModel
import app.ui2.setFragmentResultListener
import calendar.models.CalendarResultModel
import app.ui2.setMaxHeightPercent
import app.amounts.UnitFormatter

/**
 * Dependencies arrive through the constructor, so Android can only recreate this fragment through
 * a FragmentFactory that supplies them.
 */
class SwapDishPreviewFragment(
    private val innerNotificationManager: InnerNotificationManager,
    private val analytics: Analytics,
    private val unitFormatter: UnitFormatter,
) : BaseBottomSheetFragment(R.layout.f_swap_dish_preview) {

    internal val binding by viewBinding(FSwapDishPreviewBinding::bind)

    internal val viewModel by viewModels<PreviewSwapDishViewModel>()
    /**
     * Scoped to the activity, so the swap events go to the same HomeViewModel instance the host
     * screen uses.
     */
    private val eventViewModel by activityViewModels<HomeViewModel>()

    private val args: SwapDishPreviewFragmentArgs by navArgs()
    /**
     * Set once in onCreate, before onViewCreated wires it to the list; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var controller: PreviewSwapDishesController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a SwapFavorites source logs SwapSourceSelected, and the value it records is
        // SwapGroup.
        if (args.source == Event.SourceValue.SwapFavorites) {
            analytics.logEvent(
                Event.SwapSourceSelected,
                mapOf("source" to Event.SourceValue.SwapGroup)
            )
        }

        eventViewModel.trackSwapEvent(
            event = Event.SwapPreviewOpened,
            source = args.source,
            courseId = args.courseId,
            groupId = args.groupId,
            alteTor = args.alteTor
        )

        // Built once per fragment instance, so each new view attaches this same controller in
        // onViewCreated.
        controller = PreviewSwapDishesController(requireActivity(), unitFormatter)
        // Passes null as the date when the arguments carry none.
        viewModel.initPreview(
            courseId = args.courseId,
            currentCourseId = args.originalCourseId,
            currentDishCalculationId = args.originalCalculationId,
            currentDishName = args.originalCourseName,
            diaryAlteTor = args.alteTor,
            date = args.date?.value,
            groupId = args.groupId,
            source = args.source,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // A height percent of 1f lets the sheet grow to the full activity height.
            setMaxHeightPercent(heightPercent = 1f, activity = requireActivity())
        }
    }

    override fun onDestroy() {
        // Logged before super.onDestroy; unlike the opened event, the groupId sent here is empty
        // rather than args.groupId.
        eventViewModel.trackSwapEvent(
            event = Event.SwapPreviewClosed,
            source = args.source,
            courseId = args.courseId,
            groupId = "",
            alteTor = args.alteTor
        )
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume, so the listener is in place when the preview returns
        // from the calendar dialog; each CalendarResultModel is handed to the view model.
        setFragmentResultListener<CalendarResultModel>(R.id.swap_dish_preview_fragment, "calendar_dialog_result_key") { result ->
            viewModel.onCalendarResult(result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected on the view lifecycle so updates stop when the view is destroyed and never
        // reach a stale binding.
        // The dish, and its favourites button with the dish's favourite state.
        viewModel.data.onEach { observeDishData(it) }.launchIn(viewLifecycle)
        viewModel.closeEvent.onEach { onCloseEvent() }.launchIn(viewLifecycle)
        viewModel.errorMessageEvent.onEach { innerNotificationManager.showError(it) }.launchIn(viewLifecycle)
        viewModel.uiState.onEach { controller.setUiState(it) }.launchIn(viewLifecycle)
        viewModel.calendarDialogInfo.onEach(::showCalendar).launchIn(viewLifecycle)

        with(binding) {
            // Items come from the controller, which renders each uiState pushed to it above.
            recyclerView.setController(controller)
            subtitleText.setOnClickListener {
                viewModel.onClickSwap()
            }
        }

        // The info and close taps only notify the view model; the sheet itself closes when
        // closeEvent emits.
        controller.infoClickListener = {
            viewModel.onClickInfo()
        }

        controller.onClickCloseButton = {
            viewModel.onClickExit()
        }
    }

    /**
     * Called for each CalendarInfo that calendarDialogInfo emits.
     */
    private fun showCalendar(calendarInfo: CalendarInfo) {
        // The calendar answers this preview's entry (R.id.swap_dish_preview_fragment), which takes it when it resumes.
        findNavController().navigate(ActionSwapDishPreviewToCalendarDialog(calendarInfo, R.id.swap_dish_preview_fragment))
    }
}
