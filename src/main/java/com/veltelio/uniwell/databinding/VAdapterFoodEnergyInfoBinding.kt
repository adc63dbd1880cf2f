/*
 * Holds the three energy value texts of a food. They are looked up under an inflated root in
 * first, second, third order, and the first missing id throws and stops the rest.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of energy_info: the three energy values of a food.
 */
class VAdapterFoodEnergyInfoBinding private constructor(
    private val rootView: View,
    val textFirst: TextView,
    val textSecond: TextView,
    val textThird: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): VAdapterFoodEnergyInfoBinding = VAdapterFoodEnergyInfoBinding(
            view,
            view.requireViewById(R.id.text_first),
            view.requireViewById(R.id.text_second),
            view.requireViewById(R.id.text_third),
        )
    }
}
