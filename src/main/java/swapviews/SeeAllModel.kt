/*
 * Binds a See All button whose click forwards to the model's listener. Unbind removes that
 * listener, so the recycled view holds no reference to it.
 */
package swapviews

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwapGroupSeeAllBinding

/** The See All card that ends a swap carousel. */
@EpoxyModelClass
abstract class SeeAllModel : EpoxyModelWithHolder<SeeAllModel.Holder>() {

    /**
     * DoNotHash keeps the lambda out of the model's equality, except for whether it is null.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.v_adapter_swap_group_see_all

    override fun bind(holder: Holder) {
        holder.binding.seeAllButton.setOnClickListener { clickListener?.invoke() }
    }

    override fun unbind(holder: Holder) {
        holder.binding.seeAllButton.setOnClickListener(null)
    }

    class Holder : ViewBindingHolder<VAdapterSwapGroupSeeAllBinding>(VAdapterSwapGroupSeeAllBinding::bind)
}
