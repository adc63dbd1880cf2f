package app.article.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.z_2
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterLabelBinding

/**
 * Renders one label line; text must be set before binding, since reading an unset lateinit
 * property throws.
 */
@EpoxyModelClass
abstract class LabelEpoxyModel : z_2<LabelEpoxyModel.LabelViewHolder>() {

    @EpoxyAttribute
    lateinit var text: String

    override fun f(holder: LabelViewHolder) {
        holder.binding.titleText.text = text
    }

    override fun j(): Int = R.layout.v_adapter_label

    class LabelViewHolder : ViewBindingHolder<VAdapterLabelBinding>(VAdapterLabelBinding::bind)
}
