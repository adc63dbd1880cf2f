/*
 * Epoxy model that shows one string in the secondaryText view of its layout.
 */
package app.epoxy.models

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSimpleTextItemBinding

@EpoxyModelClass
abstract class SimpleTextModel2 : EpoxyModelWithHolder<SimpleTextModel2.SimpleTextHolder>() {

    /**
     * Being lateinit, text must be set before bind runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var text: String

    override fun bind(holder: SimpleTextHolder) {
        holder.binding.secondaryText.text = text
    }

    override fun getDefaultLayout(): Int = R.layout.epoxy_simple_text_model

    class SimpleTextHolder : ViewBindingHolder<VAdapterSimpleTextItemBinding>(VAdapterSimpleTextItemBinding::bind)
}
