package com.veltelio.uniwell.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding of v_adapter_tracked_food_single_serving: the single-serving row, bound as a whole.
 */
class VAdapterTrackedFoodSingleServingBinding private constructor(
    private val rootView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): VAdapterTrackedFoodSingleServingBinding = VAdapterTrackedFoodSingleServingBinding(view)
    }
}
