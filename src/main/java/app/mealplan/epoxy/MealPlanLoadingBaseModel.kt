/*
 * Base Epoxy model for the meal plan loading row. It supplies the v_adapter_meal_plan_loading
 * layout, a view-binding holder, and a bind that starts the shimmer.
 */
package app.mealplan.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterMealPlanLoadingBinding

abstract class MealPlanLoadingBaseModel : EpoxyModelWithHolder<MealPlanLoadingBaseModel.MealPlanLoadingHolder>() {

    /**
     * bind is final, so no subclass can skip starting the shimmer. Stopping it is left to unbind
     * in the subclass.
     */
    final override fun bind(holder: MealPlanLoadingHolder) {
        val shimmer = holder.binding.shimmerFrameLayout
        shimmer.startShimmer()
    }

    final override fun getDefaultLayout(): Int = R.layout.v_adapter_meal_plan_loading

    class MealPlanLoadingHolder :
        ViewBindingHolder<VAdapterMealPlanLoadingBinding>(VAdapterMealPlanLoadingBinding::bind)
}
