/*
 * Epoxy model with no attributes that only inflates the single-serving layout.
 */
package app.tracking.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterTrackedFoodSingleServingBinding

@EpoxyModelClass
abstract class TrackedFoodSingleServingModel() :
    EpoxyModelWithHolder<TrackedFoodSingleServingModel.TrackedFoodSingleServingHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.v_adapter_tracked_food_single_serving
    }

    /**
     * Creates its view binding through the generated bind function of that layout's binding class,
     * and keeps no other state.
     */
    class TrackedFoodSingleServingHolder :
        ViewBindingHolder<VAdapterTrackedFoodSingleServingBinding>(VAdapterTrackedFoodSingleServingBinding::bind)
}
