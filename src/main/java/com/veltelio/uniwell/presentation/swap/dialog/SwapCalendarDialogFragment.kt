/*
 * Shows a bottom-sheet calendar where the user picks dates, and keeps the picks in
 * SwapCalendarViewModel. On view creation it builds a weekday header in locale order. It then
 * installs a tap listener on the injected Epoxy controller that toggles a date inside the view
 * model's content state, and binds the clear, select-all and apply buttons to view model actions.
 * Next the view model receives the navigation args, and its LiveData streams drive the controller
 * data and the button states. Any swapResult emission dismisses the dialog.
 */
package com.veltelio.uniwell.presentation.swap.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.BaseDialogFragment
import org.threeten.bp.temporal.WeekFields
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.DSwapCalendarBinding
import com.veltelio.uniwell.presentation.swap.adapter.controller.SwapCalendarController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.unimeal.android.R
import dialogs.BottomSheetShowListener
import extensions.fragmentScope
import app.dialog.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mealtype.mealStringRes
import app.notifications2.InnerNotificationManager
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle
import swapcalendar.SwapCalendarViewModel
import swapdialog.SwapCalendarDialogFragmentArgs
import analytics.Analytics
import java.util.Locale

class SwapCalendarDialogFragment(
    private val controller: SwapCalendarController,
    private val innerNotificationManager: InnerNotificationManager,
    private val analytics: Analytics
) : BaseDialogFragment(R.layout.d_swap_calendar) {

    private val viewModel: SwapCalendarViewModel by viewModels()
    private val binding by viewBinding(DSwapCalendarBinding::bind)
    private val args: SwapCalendarDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // DayOfWeek.plus wraps around, so starting at the locale's first day and adding one each
        // pass gives all seven days in locale order, for example Sunday through Saturday in a US
        // locale.
        var startDate = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        for (i in INITIAL_INDEX until DayOfWeek.values().size) {
            // The header is inflated with attachToRoot false so the parent supplies layout params,
            // then added explicitly below.
            val dayOfWeekTitleView = LayoutInflater.from(binding.daysHeaderLayout.context)
                .inflate(R.layout.v_calendar_day_header, binding.daysHeaderLayout, false) as TextView

            // Only the first character of the short standalone name is shown, for example "M" for
            // Monday in English.
            dayOfWeekTitleView.text = startDate
                .getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault())
                .first()
                .toString()
            binding.daysHeaderLayout.addView(dayOfWeekTitleView)

            startDate = startDate.plus(1)
        }

        analytics.trackEvent(Event.SwapCalendarShown)

        // A tap rewrites content with a copy in which only the entry keyed by the tapped date
        // changes. Content is not mutated in place.
        controller.dateSelectedListener = { date ->
            viewModel.apply {
                // A tap does nothing while content has no value yet.
                content.value?.let { calendarState ->
                    val changingDay = calendarKey(date)
                    calendarState
                        .copy(selectedDates = calendarState.selectedDates.mapValues { (key, value) ->
                            var values = value
                            if (key == changingDay) {
                                // This is a toggle: a date already in the set is removed,
                                // otherwise it is added. The set is copied first, so tapping the
                                // same date twice adds it and then removes it.
                                if (value.selectedDates.contains(date)) {
                                    val dates = value.selectedDates.toMutableSet()
                                    dates.remove(date)
                                    values = value.copy(selectedDates = dates)
                                } else {
                                    val dates = value.selectedDates.toMutableSet()
                                    dates.add(date)
                                    values = value.copy(selectedDates = dates)
                                }
                            }
                            values
                        })
                        .let { content.value = it }
                }
            }
        }

        with(binding) {
            // The title combines the meal name with the string resource that mealStringRes returns
            // for args.alteTor.
            titleView.text =
                getString(R.string.favorites_swap_title,
                    args.mealName,
                    getString(args.alteTor.mealStringRes()))

            clearButton.setOnClickListener { viewModel.clearSelection() }
            applyButton.setOnClickListener { viewModel.applySelection() }
            recyclerView.setController(controller)
            selectAllView.setOnClickListener { viewModel.selectAll() }
        }

        with(viewModel) {
            updateArgs(
                args.quariRixId,
                args.mealId,
                args.alteTor
            )

            // These observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed rather than the fragment.
            content.observe(viewLifecycleOwner, ::setContentState)
            activeMealStatus.observe(viewLifecycleOwner, ::setActiveMealStatus)
            selectAllStatus.observe(viewLifecycleOwner, ::setSelectAllStatus)
            canApply.observe(viewLifecycleOwner, ::setCanApply)
            // Any emission closes the dialog whatever its value. Collection is tied to
            // fragmentScope.
            swapResult.onEach { dismiss() }.launchIn(fragmentScope)
        }
    }

    private fun setContentState(state: SwapCalendarViewModel.CalendarState) {
        controller.setData(state)
    }

    private fun setActiveMealStatus(isActive: Boolean) {
        binding.clearButton.isEnabled = isActive
    }

    private fun setSelectAllStatus(isAllSelected: Boolean) {
        binding.selectAllView.isSelected = isAllSelected
    }

    private fun setCanApply(canApply: Boolean) {
        binding.applyButton.isEnabled = canApply
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Using BottomSheetDialog with the fragment's theme makes the dialog appear as a bottom
        // sheet.
        val dialog = BottomSheetDialog(requireContext(), theme)

        // BottomSheetShowListener is given this fragment and runs when the dialog is shown.
        dialog.setOnShowListener(BottomSheetShowListener(this))

        return dialog
    }

    companion object {
        /**
         * This is the start of the weekday header loop. With 0, the loop covers every DayOfWeek
         * value.
         */
        private const val INITIAL_INDEX = 0
    }

}
