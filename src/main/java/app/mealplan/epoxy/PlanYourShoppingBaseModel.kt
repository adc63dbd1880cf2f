/*
 * Base Epoxy model for the plan-your-shopping row. It only supplies the
 * v_adapter_plan_your_shopping layout and a holder that binds it through view binding, and defines
 * no bind of its own.
 */
package app.mealplan.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterPlanYourShoppingBinding

abstract class PlanYourShoppingBaseModel : EpoxyModelWithHolder<PlanYourShoppingBaseModel.PlanYourShoppingHolder>() {

    final override fun getDefaultLayout(): Int = R.layout.v_adapter_plan_your_shopping

    class PlanYourShoppingHolder :
        ViewBindingHolder<VAdapterPlanYourShoppingBinding>(VAdapterPlanYourShoppingBinding::bind)
}
