/*
 * Draws one calendar day cell, showing its selection through the view's selected and activated
 * flags and a background drawable on an inner range view. The binding exists only after
 * onFinishInflate runs, so reset and setSelectionType can only be called once the cell is
 * inflated. Call reset first to clear the cell, then call setSelectionType to mark where the day
 * sits in a selected range.
 */
package com.veltelio.uniwell.presentation.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.veltelio.uniwell.databinding.DayViewBinding
import com.unimeal.android.R

class DayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Left uninitialized until inflation finishes, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DayViewBinding
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binds to children already inflated inside this view, so the layout must contain the
        // views the binding expects.
        binding = DayViewBinding.bind(this)
    }

    /**
     * Describes where a day sits within a selected range, with variants for a range edge that also
     * falls on a week boundary.
     */
    enum class SelectionType {
        Single,
        Start,
        StartWeekEnd,
        End,
        EndWeekStart,
        Middle,
        WeekStart,
        WeekEnd,
    }

    /**
     * Clears the flags, the date text, the icon and the range background, which is everything this
     * class and setSelectionType change.
     */
    fun reset() {
        isActivated = false
        isSelected = false
        binding.dateView.text = ""
        binding.iconView.isVisible = false

        binding.rangeSelectionView.background = null
    }

    /**
     * Middle, WeekStart and WeekEnd never touch isSelected, so they keep whatever value the cell
     * already had; call reset first to get an unselected middle cell.
     */
    fun setSelectionType(type: SelectionType) {
        when (type) {
            SelectionType.Single -> {
                isSelected = true
                // A lone selected day joins no neighbours, so any range background is removed.
                binding.rangeSelectionView.background = null
            }
            SelectionType.Start -> {
                isSelected = true
                binding.rangeSelectionView.setBackgroundResource(R.drawable.bg_day_selection_range_start)
            }
            SelectionType.StartWeekEnd -> {
                isSelected = true
                binding.rangeSelectionView.setBackgroundResource(R.drawable.bg_day_selection_range_start_week_end)
            }
            SelectionType.End -> {
                isSelected = true
                binding.rangeSelectionView.setBackgroundResource(R.drawable.bg_day_selection_range_end)
            }
            SelectionType.EndWeekStart -> {
                isSelected = true
                binding.rangeSelectionView.setBackgroundResource(R.drawable.bg_day_selection_range_end_week_start)
            }
            SelectionType.Middle -> {
                binding.rangeSelectionView.setBackgroundResource(R.drawable.bg_day_selection_range_middle)
            }
            SelectionType.WeekStart -> {
                binding.rangeSelectionView.setBackgroundResource(R.drawable.bg_day_selection_range_middle_week_start)
            }
            SelectionType.WeekEnd -> {
                binding.rangeSelectionView.setBackgroundResource(R.drawable.bg_day_selection_range_middle_week_end)
            }
        }
    }
}
