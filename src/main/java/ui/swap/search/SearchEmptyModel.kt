/*
 * Full-width Epoxy row with no attributes; it inflates the empty-search layout, so every instance
 * looks the same.
 */
package ui.swap.search

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSearchEmptyBinding
import app.epoxy.ViewBindingHolder

@EpoxyModelClass
abstract class SearchEmptyModel: EpoxyModelWithHolder<SearchEmptyModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.v_adapter_search_empty

    /**
     * Returning totalSpanSize makes the row fill a whole grid line.
     */
    override fun getSpanSize(totalSpanSize: Int, position: Int, itemCount: Int): Int = totalSpanSize

    class Holder : ViewBindingHolder<VAdapterSearchEmptyBinding>(VAdapterSearchEmptyBinding::bind)
}
