/*
 * Binds a section title, resolved through the row's context, and a See All link whose visibility
 * and click come from the model. Unbind drops the click listener but leaves the text as it was
 * set.
 */
package swapviews

import androidx.core.view.isVisible
import app.base.UiText
import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwapListTitleBinding

/** A swap list section title; its See All link shows only when the section has more than it lists. */
@EpoxyModelClass
abstract class SwapHeaderModel : EpoxyModelWithHolder<SwapHeaderModel.Holder>() {

    @EpoxyAttribute
    var title: UiText = UiText.Simple()

    @EpoxyAttribute
    var hasSeeAll: Boolean = false

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onHeaderClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.v_adapter_swap_list_title

    override fun bind(holder: Holder) {
        holder.binding.titleView.text = title.asString(holder.binding.root.context)
        holder.binding.seeAllTextView.isVisible = hasSeeAll
        // The listener is set even when the link is hidden. It reads onHeaderClick at click time,
        // so a null there makes the click do nothing.
        holder.binding.seeAllTextView.setOnClickListener { onHeaderClick?.invoke() }
    }

    override fun unbind(holder: Holder) {
        holder.binding.seeAllTextView.setOnClickListener(null)
    }

    class Holder : ViewBindingHolder<VAdapterSwapListTitleBinding>(VAdapterSwapListTitleBinding::bind)
}
