/*
 * Binds a slider row from an inflated root: the Material Slider and the two texts beside it.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider
import com.veltelio.uniwell.R

/**
 * View binding of v_adapter_discrete_slider: a slider between two labels.
 */
class VAdapterDiscreteSliderBinding private constructor(
    private val rootView: View,
    val minText: TextView,
    val maxText: TextView,
    val slider: Slider,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lookups run in the order min, max, slider, and the first missing id throws, so no
         * binding is built from a partial row.
         */
        @JvmStatic
        fun bind(view: View): VAdapterDiscreteSliderBinding = VAdapterDiscreteSliderBinding(
            view,
            view.requireViewById(R.id.min_text),
            view.requireViewById(R.id.max_text),
            view.requireViewById(R.id.slider),
        )
    }
}
