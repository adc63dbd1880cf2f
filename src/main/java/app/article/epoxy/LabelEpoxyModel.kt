/*
 * Shows a single line of text in the label layout. text must be set before the model is bound,
 * since reading an unset lateinit property throws.
 */
package app.article.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterLabelBinding

@EpoxyModelClass
abstract class LabelEpoxyModel : EpoxyModelWithHolder<LabelEpoxyModel.LabelViewHolder>() {

    @EpoxyAttribute
    lateinit var text: String

    override fun bind(holder: LabelViewHolder) {
        holder.binding.titleText.text = text
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_label

    class LabelViewHolder : ViewBindingHolder<VAdapterLabelBinding>(VAdapterLabelBinding::bind)
}
