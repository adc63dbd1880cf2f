/*
 * Base Epoxy model whose subclasses use item_swap_base unless they override getDefaultLayout.
 */
package ui.swap.search

import com.airbnb.epoxy.EpoxyModel
import com.veltelio.uniwell.R

abstract class SwapBaseModel : EpoxyModel<SwapBaseModel>() {

    // Layout resource id
    override fun getDefaultLayout(): Int = R.layout.item_swap_base
}
