/*
 * Vertical variant of the info row. It binds title and value into the primary and secondary text
 * of a divider layout and routes row taps to onClick, whose return value is ignored.
 */
package epoxy.models

import com.veltelio.uniwell.R

import app.ui.binding.ConstrainedDualTextDividerBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.ViewBindingHolder

abstract class InfoItemVerticalBaseModel : EpoxyModelWithHolder<InfoItemVerticalBaseModel.InfoItemVerticalHolder>() {
    lateinit var title: String
    lateinit var value: String

    /** Any click action (a lambda or an ActionRouter). */
    @JvmField
    var onClick: (() -> Any?)? = null

    override fun getDefaultLayout(): Int {
        return R.layout.info_item_vertical
    }

    override fun bind(holder: InfoItemVerticalHolder) {
        with(holder.binding) {
            // The listener is set on each bind, so recycled rows pick up the current model's
            // action. Taps do nothing while onClick is null.
            rootView.setOnClickListener { onClick?.invoke() }
            primaryText.text = title
            secondaryText.text = value
        }
    }

    class InfoItemVerticalHolder : ViewBindingHolder<ConstrainedDualTextDividerBinding>(ConstrainedDualTextDividerBinding::bind)
}
