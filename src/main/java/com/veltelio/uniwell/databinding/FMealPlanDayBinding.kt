package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R

/**
 * View binding of f_meal_plan_day: one day page of the meal plan: its list.
 */
class FMealPlanDayBinding private constructor(
    private val rootView: FrameLayout,
    val recyclerView: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FMealPlanDayBinding = FMealPlanDayBinding(
            view as FrameLayout,
            view.requireViewById(R.id.recyclerView),
        )
    }
}
