package app.mealplan.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.z_2
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterPlanYourShoppingBinding

abstract class PlanYourShoppingBaseModel : z_2<PlanYourShoppingBaseModel.PlanYourShoppingHolder>() {

    /**
     * Only the layout is fixed here; this base adds no bind logic of its own.
     */
    final override fun j(): Int = R.layout.v_adapter_plan_your_shopping

    class PlanYourShoppingHolder :
        ViewBindingHolder<VAdapterPlanYourShoppingBinding>(VAdapterPlanYourShoppingBinding::bind)
}
