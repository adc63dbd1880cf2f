package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of d_tracker_food_info: the food's details list, the error line, an anchor for
 * snackbars and the action (log / edit) and secondary (close) buttons.
 */
class DTrackerFoodInfoBinding private constructor(
    private val rootView: View,
    val recyclerList: RecyclerView,
    val errorView: TextView,
    val snackbarAnchor: View,
    val actionButton: Button,
    val secondaryButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DTrackerFoodInfoBinding = DTrackerFoodInfoBinding(
            view,
            view.requireViewById(R.id.recycler_list),
            view.requireViewById(R.id.error_view),
            view.requireViewById(R.id.snackbar_anchor),
            view.requireViewById(R.id.action_button),
            view.requireViewById(R.id.secondary_button),
        )
    }
}
