/*
 * Wraps an already inflated weight card, pairing its root FrameLayout with the ten child views
 * that the card's code reaches by id. bind is the only way in, as there is no inflate here, so the
 * caller must inflate the layout first and then pass its root.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.profile.view.WeighChartView
import com.veltelio.uniwell.presentation.tooltip.TooltipLayout

/**
 * View binding of v_adapter_weight_progress_with_graph: the weight card with its interval tabs,
 * chart, weight texts, tooltip overlay and add-weight button.
 */
class VAdapterWeightProgressWithGraphBinding private constructor(
    private val rootView: FrameLayout,
    val currentWeightText: TextView,
    val progressTextView: TextView,
    val startWeightText: TextView,
    val targetWeightText: TextView,
    val intervalTabs: TabLayout,
    val rangeText: TextView,
    val anchor: FrameLayout,
    val weighChart: WeighChartView,
    val weighRecordButton: Button,
    val layout: TooltipLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * The lookups run in constructor order and requireViewById throws at the first id it
         * cannot find; the cast throws when the root is not a FrameLayout, and each lookup takes
         * its view type from the matching constructor parameter.
         */
        @JvmStatic
        fun bind(view: View): VAdapterWeightProgressWithGraphBinding = VAdapterWeightProgressWithGraphBinding(
            view as FrameLayout,
            view.requireViewById(R.id.current_weight_text),
            view.requireViewById(R.id.progress_text_view),
            view.requireViewById(R.id.start_weight_text),
            view.requireViewById(R.id.target_weight_text),
            view.requireViewById(R.id.interval_tabs),
            view.requireViewById(R.id.range_text),
            view.requireViewById(R.id.anchor),
            view.requireViewById(R.id.weigh_chart),
            view.requireViewById(R.id.weigh_record_button),
            view.requireViewById(R.id.layout),
        )
    }
}
