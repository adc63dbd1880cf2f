/*
 * Epoxy model for a share row. Its text view forwards taps to the optional onClick lambda, and a
 * null lambda makes the tap do nothing.
 */
package app.epoxy.models

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterShareBinding

@EpoxyModelClass
abstract class ShareModel : EpoxyModelWithHolder<ShareModel.ShareHolder>() {

    @EpoxyAttribute
    @JvmField
    var onClick: (() -> Unit)? = null

    override fun bind(holder: ShareHolder) {
        holder.binding.text.setOnClickListener { onClick?.invoke() }
    }

    override fun getDefaultLayout(): Int = R.layout.view_share

    class ShareHolder : ViewBindingHolder<VAdapterShareBinding>(VAdapterShareBinding::bind)
}
