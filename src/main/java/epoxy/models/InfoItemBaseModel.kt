/*
 * Binds a title and a value into the two text views of an Epoxy row and sends taps on the whole
 * row to an optional callback. The concrete subclass adds holder creation, setters and equality.
 */
package epoxy.models

import com.veltelio.uniwell.R

import app.ui.binding.ConstrainedTwoTextBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.ViewBindingHolder

abstract class InfoItemBaseModel : EpoxyModelWithHolder<InfoItemBaseModel.InfoItemHolder>() {
    lateinit var title: String
    lateinit var value: String

    var onClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int {
        return R.layout.item_info_2
    }

    override fun bind(holder: InfoItemHolder) {
        with(holder.binding) {
            // The listener is set again on every bind, so a recycled view calls this model's
            // onClick. While onClick is null, taps do nothing.
            rootView.setOnClickListener { onClick?.invoke() }
            primaryText.text = title
            secondaryText.text = value
        }
    }

    class InfoItemHolder : ViewBindingHolder<ConstrainedTwoTextBinding>(ConstrainedTwoTextBinding::bind)
}
