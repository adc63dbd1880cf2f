/*
 * Epoxy model for a secondary button. The root of the view binding gets the text resource and a
 * click listener that forwards to the optional lambda, and the generated subclass supplies the
 * attribute setters.
 */
package app.epoxy.models

import androidx.annotation.StringRes
import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterMediumSecondaryButtonBinding

@EpoxyModelClass
abstract class SecondaryButtonModel : EpoxyModelWithHolder<SecondaryButtonModel.SecondaryButtonHolder>() {

    @StringRes
    @JvmField
    @EpoxyAttribute
    var textResId: Int = 0

    @JvmField
    @EpoxyAttribute(DoNotHash)
    var clickListener: (() -> Unit)? = null

    override fun bind(holder: SecondaryButtonHolder) {
        val text = holder.binding.root
        // The listener reads clickListener when the tap happens, so a null lambda at that moment
        // makes the tap do nothing.
        text.setOnClickListener { clickListener?.invoke() }
        // 0 means no text resource was set
        if (textResId > 0) {
            text.text = text.context.getString(textResId)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.view_secondary_button

    class SecondaryButtonHolder : ViewBindingHolder<VAdapterMediumSecondaryButtonBinding>(VAdapterMediumSecondaryButtonBinding::bind)
}
