/*
 * Epoxy model that shows two text labels and a slider whose range comes from the integer
 * attributes valueFrom and valueTo. Binding sets the range and then pulls the slider's current
 * value back inside it.
 */
package app.quiz.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterDiscreteSliderBinding
import app.epoxy.ViewBindingHolder

abstract class DiscreteSliderModel2 : EpoxyModelWithHolder<DiscreteSliderModel2.Holder>() {
    @JvmField
    @EpoxyAttribute
    var valueFrom: Int = 0

    @JvmField
    @EpoxyAttribute
    var valueTo: Int = 0

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var description: String

    override fun getDefaultLayout(): Int =
        R.layout.v_adapter_discrete_slider

    override fun bind(holder: Holder) {
        val binding = holder.binding
        // The title goes into minText and the description into maxText.
        binding.minText.text = title
        binding.maxText.text = description
        binding.slider.run {
            valueFrom = this@DiscreteSliderModel2.valueFrom.toFloat()
            valueTo = this@DiscreteSliderModel2.valueTo.toFloat()
            // coerceIn needs valueFrom <= valueTo. For example, a value of 10 with the range 0 to
            // 5 becomes 5.
            value = value.coerceIn(valueFrom, valueTo)
        }
    }

    class Holder : ViewBindingHolder<VAdapterDiscreteSliderBinding>(
        DiscreteSliderBinder.BINDER
    ) {


        /**
         * Passed to ViewBindingHolder to create the binding from the item view.
         */
        class DiscreteSliderBinder : Function1<View, VAdapterDiscreteSliderBinding> {

            override fun invoke(p0: View): VAdapterDiscreteSliderBinding = VAdapterDiscreteSliderBinding.bind(p0)

            companion object {
                val BINDER = DiscreteSliderBinder()
            }
        }
    }
}
