/*
 * Binds an inflated view by resolving an image, two texts and a SecondaryButton into typed
 * properties, keeping the root as a plain View.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.common.view.SecondaryButton

/**
 * View binding of v_adapter_start_meal_plan: icon, title, subtitle and the start-date button.
 */
class VAdapterStartMealPlanBinding private constructor(
    private val rootView: View,
    val image: ImageView,
    val title: TextView,
    val subTitle: TextView,
    val selectDateButton: SecondaryButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup is typed by its matching constructor parameter, so select_date_button must
         * be a SecondaryButton or the call fails with ClassCastException. The first missing ID
         * throws before construction.
         */
        @JvmStatic
        fun bind(view: View): VAdapterStartMealPlanBinding = VAdapterStartMealPlanBinding(
            view,
            view.requireViewById(R.id.image),
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.sub_title),
            view.requireViewById(R.id.select_date_button),
        )
    }
}
