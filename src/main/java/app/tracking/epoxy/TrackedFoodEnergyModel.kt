/*
 * Epoxy model for a tracked food's energy card: bind fills three text rows, shows calories
 * formatted through the supplied UnitFormatter, and hooks the calories text and info icon to
 * nullable callbacks.
 */
package app.tracking.epoxy

import app.epoxy.ViewBindingHolder
import app.model5.Amount
import app.ui.binding.VAdapterTrackedFoodEnergyBinding
import app.amounts.UnitFormatter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

@EpoxyModelClass
abstract class TrackedFoodEnergyModel : EpoxyModelWithHolder<TrackedFoodEnergyModel.ViewHolder>() {
    @EpoxyAttribute var title: String = ""
    @EpoxyAttribute var subtitle: String = ""
    @EpoxyAttribute var detail: String = ""
    /**
     * calories and unitFormatter are lateinit, so bind throws if either was never set.
     */
    @EpoxyAttribute lateinit var calories: Amount
    @EpoxyAttribute var onCaloriesClick: (() -> Unit)? = null
    @EpoxyAttribute var onInfoClick: (() -> Unit)? = null
    @EpoxyAttribute lateinit var unitFormatter: UnitFormatter
    override fun bind(holder: ViewHolder) {
        holder.binding.run {
            txNameCard.text = title
            txTypeCard.text = subtitle
            txDetailCard.text = detail
            tvCaloriesCardEnergyFoodItem.text =
                UnitFormatter.toDisplayText(unitFormatter.formatAmount(calories, true), true)
            // The listeners read the callback fields when tapped, so a null callback leaves the
            // tap doing nothing.
            tvCaloriesCardEnergyFoodItem.setOnClickListener { onCaloriesClick?.invoke() }
            ivInfoCardEnergy.setOnClickListener { onInfoClick?.invoke() }
        }
    }
    class ViewHolder : ViewBindingHolder<VAdapterTrackedFoodEnergyBinding>(VAdapterTrackedFoodEnergyBinding::bind)
    /**
     * Layout that ViewHolder binds with VAdapterTrackedFoodEnergyBinding.
     */
    override fun getDefaultLayout() = R.layout.v_adapter_tracked_food_energy
}
