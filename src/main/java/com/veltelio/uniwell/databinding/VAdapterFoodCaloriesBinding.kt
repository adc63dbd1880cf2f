/*
 * Holds the calories text of a single-text row, resolved with requireViewById from an inflated
 * root that the caller supplies. A missing id throws before the binding exists.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of single_text: a single calories value line.
 */
class VAdapterFoodCaloriesBinding private constructor(
    private val rootView: View,
    val textSecond: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): VAdapterFoodCaloriesBinding = VAdapterFoodCaloriesBinding(
            view,
            view.requireViewById(R.id.text_second),
        )
    }
}
