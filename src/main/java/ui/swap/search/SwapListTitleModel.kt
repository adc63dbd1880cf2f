/*
 * Epoxy row for a list heading. bind writes the UiText title into the title view and shows a
 * see-all link only when showSeeAll is true. When a callback is supplied, a throttled tap on that
 * link calls it.
 */
package ui.swap.search

import androidx.core.view.isVisible
import app.ui.util2.setThrottledClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwapListTitleBinding
import app.epoxy.ViewBindingHolder
import app.base.UiText
import app.ui2.setUiText

@EpoxyModelClass
abstract class SwapListTitleModel : EpoxyModelWithHolder<SwapListTitleModel.Holder> () {

    @EpoxyAttribute
    @JvmField
    var showSeeAll: Boolean = false

    @EpoxyAttribute
    lateinit var title: UiText

    /**
     * With hash = false, a new lambda instance alone does not count as a model change, so swapping
     * listeners does not force a rebind.
     */
    @EpoxyAttribute(hash = false)
    @JvmField
    var seeAllListener: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.v_adapter_swap_list_title

    override fun bind(holder: Holder) {
        // Left and right padding are set to zero while the layout's own top and bottom padding are
        // kept.
        holder.binding.root.setPadding(0, holder.binding.root.paddingTop, 0, holder.binding.root.paddingBottom)
        with(holder.binding.seeAllTextView) {
            isVisible = showSeeAll
            // Visibility depends only on showSeeAll, so the link can show while no click handler
            // is attached here.
            seeAllListener?.let { listener -> setThrottledClickListener { listener() } }
        }
        holder.binding.titleView.setUiText(title)
    }

    class Holder : ViewBindingHolder<VAdapterSwapListTitleBinding>(VAdapterSwapListTitleBinding::bind)
}
