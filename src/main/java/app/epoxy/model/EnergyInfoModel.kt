/*
 * Epoxy model for a row of three energy figures. Epoxy sets the three texts and the padding flag,
 * then bind writes them into the view binding and applies the selected-control background.
 */
package app.epoxy.model

import android.view.ViewGroup
import app.epoxy.ViewBindingHolder
import app.ui2.ResourceUtils
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterFoodEnergyInfoBinding

abstract class EnergyInfoModel : EpoxyModelWithHolder<EnergyInfoModel.EnergyInfoHolder>() {
    @EpoxyAttribute
    lateinit var firstText: String

    @EpoxyAttribute
    lateinit var secondText: String

    @EpoxyAttribute
    lateinit var thirdText: String

    @EpoxyAttribute
    @JvmField
    var withPadding: Boolean = false

    override fun getDefaultLayout(): Int = R.layout.energy_info

    override fun bind(holder: EnergyInfoHolder) {
        val b = holder.binding
        with(holder.binding.root) {
            val padding = when {
                withPadding -> resources.getDimensionPixelSize(R.dimen.screen_padding)
                else -> 0
            }

            // Sets side margins rather than padding. The cast fails if the parent gives the root
            // plain layout params, and reassigning layoutParams makes the view request a new
            // layout.
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = padding
            lp.marginEnd = padding
            layoutParams = lp

            b.textThird.text = firstText
            b.textFirst.text = secondText
            b.textSecond.text = thirdText
            background = ResourceUtils.getDrawable(context, R.drawable.bg_control_selected)
        }
    }

    class EnergyInfoHolder :
        ViewBindingHolder<VAdapterFoodEnergyInfoBinding>(VAdapterFoodEnergyInfoBinding::bind)
}
