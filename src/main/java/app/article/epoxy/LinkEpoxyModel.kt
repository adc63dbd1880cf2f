package app.article.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterLinkBinding

/**
 * Shows link text; clicking it passes url to onLinkClick, and nothing happens when no callback is
 * set.
 */
@EpoxyModelClass
abstract class LinkEpoxyModel : EpoxyModelWithHolder<LinkEpoxyModel.LinkViewHolder>() {

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    lateinit var url: String

    /**
     * DoNotHash keeps the lambda out of model diffing, so a new lambda instance alone does not
     * count as a change.
     */
    @EpoxyAttribute(DoNotHash)
    @JvmField
    var onLinkClick: ((String) -> Unit)? = null

    override fun bind(holder: LinkViewHolder) {
        with(holder.binding.subtitleText) {
            this.text = this@LinkEpoxyModel.text
            // A tap hands the link's url to onLinkClick (what ClickHandler's kind 0 does; ClickHandler waits for the
            // recipe feedback screen that its kind 1 names).
            setOnClickListener { onLinkClick?.invoke(url) }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_link

    class LinkViewHolder : ViewBindingHolder<VAdapterLinkBinding>(VAdapterLinkBinding::bind)
}
