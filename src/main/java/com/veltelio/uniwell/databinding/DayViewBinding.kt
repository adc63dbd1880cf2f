package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of day_view: the day number, the marker icon and the range strip behind the day.
 */
class DayViewBinding private constructor(
    private val rootView: View,
    val dateView: TextView,
    val iconView: ImageView,
    val rangeSelectionView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DayViewBinding = DayViewBinding(
            view,
            view.requireViewById(R.id.date_view),
            view.requireViewById(R.id.icon_view),
            view.requireViewById(R.id.range_selection_view),
        )
    }
}
