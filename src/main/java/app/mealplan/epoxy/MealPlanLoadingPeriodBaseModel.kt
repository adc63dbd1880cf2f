/*
 * Base Epoxy model for the shimmer row shown while a meal plan period loads. It inflates
 * v_adapter_meal_plan_loading_period_shimmer through view binding and starts the shimmer on every
 * bind.
 */
package app.mealplan.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterMealPlanLoadingPeriodShimmerBinding

abstract class MealPlanLoadingPeriodBaseModel :
    EpoxyModelWithHolder<MealPlanLoadingPeriodBaseModel.MealPlanLoadingPeriodHolder>() {

    /**
     * Being final, this start cannot be skipped by subclasses. The matching stop lives in the
     * subclass's unbind.
     */
    final override fun bind(holder: MealPlanLoadingPeriodHolder) {
        val shimmer = holder.binding.shimmerFrameLayout
        shimmer.startShimmer()
    }

    final override fun getDefaultLayout(): Int = R.layout.v_adapter_meal_plan_loading_period_shimmer

    class MealPlanLoadingPeriodHolder :
        ViewBindingHolder<VAdapterMealPlanLoadingPeriodShimmerBinding>(
            VAdapterMealPlanLoadingPeriodShimmerBinding::bind
        )
}
