/*
 * Shows a full-screen calendar dialog that reads its navigation arguments, connects click
 * listeners to CalendarViewModel, builds a weekday header and then draws the view model's flows
 * into the views. A day tap goes from the CalendarController adapter through DaySelectedListener
 * back to the view model. The view model then publishes new state, which the collectors render,
 * and each emitted selection goes to a CalendarResultCollector. Every collector runs in the view
 * lifecycle scope and only while the view is at least STARTED. The view model is prepared last,
 * from the calendarInfo argument, along with a set of meal plan days that are already in the past.
 */
package com.veltelio.uniwell.presentation.calendar.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.navArgs
import calendar.CalendarViewModel
import app.calendar.dialog.CalendarDialogFragmentArgs
import app.calendar.dialog.CalendarResultCollector
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.calendar.contrroller.CalendarController
import com.google.android.material.chip.Chip
import app.ui.binding.CalendarDialogBinding
import app.dialog.BaseDialogFragment
import app.dialog.viewBinding
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.WeekFields
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.collections.emptySet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.viewLifecycleScope
import app.ui2.shortName

class CalendarDialogFragment : BaseDialogFragment(R.layout.calendar_dialog_fragment) {

    val viewModel: CalendarViewModel by viewModels()

    private val binding: CalendarDialogBinding by viewBinding(CalendarBindingFunction)

    internal val navArgs: CalendarDialogFragmentArgs by navArgs()

    /**
     * Created with the fragment, so its adapter is set on the RecyclerView on each view creation.
     */
    private val controller = CalendarController()

    override fun onInsetsApplied(insets: Insets) {
        binding.bottomControlsContainer.updatePadding(bottom = insets.bottom)
    }

    override fun getTheme(): Int {
        return R.style.DialogFragmentTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses let rather than ?.let, so the null check sits inside. With no dialog window, the
        // edge-to-edge setup and background tint are skipped.
        dialog?.window.let { window ->
            if (window != null) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
                window.decorView.setBackgroundColor(
                    resources.getColor(R.color.white_50, activity?.theme)
                )
            }
        }
        with(binding) {
            ivClose.setOnClickListener { dismiss() }
            tvClear.setOnClickListener { viewModel.onClearClicked() }
            btnApply.setOnClickListener { viewModel.onApplyClicked() }
            // Forwards the tap to llShortcutsAll, so both views share the onShortCutAllClicked
            // handler.
            llSelectAll.setOnClickListener { llShortcutsAll.performClick() }
            llShortcutsAll.setOnClickListener { viewModel.onShortCutAllClicked() }


            val calendarInfo = navArgs.calendarInfo

            // selectedIndex is used as a string resource id. When it is null the hint keeps its
            // layout text and is hidden on the next line.
            calendarInfo.selectedIndex?.let {
                dateHintView.text = getString(it)
            }

            dateHintView.isVisible = calendarInfo.selectedIndex != null
        }

        binding.rv.adapter = controller.adapter
        controller.dateSelectedListener = DaySelectedListener(viewModel)

        // Init days of the week
        var dayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // Runs seven times. plus(1) wraps from Sunday to Monday, so a Sunday-first locale gets
        // Sunday through Saturday.
        repeat(DayOfWeek.entries.size) {
            // Inflated with attachToRoot false so the layout params come from the header parent,
            // and the view is then added by hand.
            val tv = LayoutInflater.from(binding.daysHeaderLayout.context)
                .inflate(R.layout.item_day_of_week, binding.daysHeaderLayout, false) as TextView
            tv.text = dayOfWeek.shortName
            binding.daysHeaderLayout.addView(tv)
            dayOfWeek = dayOfWeek.plus(1)
        }

        // Each collector uses flowWithLifecycle with STARTED, so collection stops while the view
        // is stopped and restarts when it is started again. launchIn(viewLifecycleScope) cancels
        // it when the view is destroyed.
        with(viewModel) {
            applyEnabled
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach {
                    binding.btnApply.isEnabled = !it
                }
                .launchIn(viewLifecycleScope)
            clearEnabled
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach {
                    binding.tvClear.isVisible = it
                }
                .launchIn(viewLifecycleScope)
            selectionText
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach {
                    binding.tvSelectedDays.text = it
                }
                .launchIn(viewLifecycleScope)
            days
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach {
                    // An empty list is ignored, so the adapter keeps whatever data it last had.
                    if (it.isNotEmpty()) {
                        controller.setData(it)
                    }
                }
                .launchIn(viewLifecycleScope)
            shortcuts
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach {
                    // The whole chip row is rebuilt on every emission, so chips and their
                    // listeners never pile up.
                    binding.chipGroup.removeAllViews()
                    it.forEach { shortcut ->
                        val chip = layoutInflater.inflate(
                            R.layout.item_shortcut_chip, binding.chipGroup,
                            false
                        ) as Chip
                        chip.text = getString(shortcut.titleRedId)
                        chip.isChecked = shortcut.selected
                        // A disabled shortcut still appears with its checked state but cannot be
                        // clicked.
                        chip.isClickable = shortcut.enabled
                        chip.setOnClickListener {
                            viewModel.onShortcutsChipsClicked(shortcut)
                        }
                        binding.chipGroup.addView(chip)

                        // scroll to selected
                        if (shortcut.selected) {
                            // Delayed because the chip was just added and has not been laid out
                            // yet, so chip.left would still be zero if read right away.
                            binding.horizontalScrollView.postDelayed(
                                { binding.horizontalScrollView.smoothScrollTo(chip.left, 0) }, 100L
                            )
                        }
                    }
                }
                .launchIn(viewLifecycleScope)
            clearFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach {
                    binding.chipGroup.clearCheck()
                }
                .launchIn(viewLifecycleScope)
            limitFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach {
                    binding.ivClose.isEnabled = it
                }
                .launchIn(viewLifecycleScope)
            selectionFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach(CalendarResultCollector(this@CalendarDialogFragment)::invoke)
                .launchIn(viewLifecycleScope)
            scrollPosition
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach {
                    binding.rv.scrollToPosition(it)
                }
                .launchIn(viewLifecycleScope)
        }

        navArgs.calendarInfo.let { calendarInfo ->
            val mealPlanStartDate = calendarInfo.mealPlanStartDate
            // Meal plan days that are already in the past
            val markedDays: Set<LocalDate> = if (calendarInfo.markPastDays) {
                val today = LocalDate.now()
                // The end is exclusive: the start plus mealPlanId days, the same value passed
                // below as cycleDays.
                val mealPlanEnd = mealPlanStartDate.plusDays(calendarInfo.mealPlanId)
                // LinkedHashSet keeps the days in date order.
                val pastDays = LinkedHashSet<LocalDate>()
                var day = mealPlanStartDate
                while (day.isBefore(today) && day.isBefore(mealPlanEnd)) {
                    pastDays.add(day)
                    day = day.plusDays(1L)
                }
                pastDays
            } else {
                emptySet()
            }
            viewModel.prepare(
                mealPlanStartDate = mealPlanStartDate,
                cycleDays = calendarInfo.mealPlanId,
                selectionType = calendarInfo.selectionType,
                markedDays = markedDays,
                monthsOffset = calendarInfo.monthsOffset,
                isLimitedToMealPlan = calendarInfo.isLimitedToMealPlan,
            )
        }
    }
}
