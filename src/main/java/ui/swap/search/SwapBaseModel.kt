package ui.swap.search

import com.airbnb.epoxy.EpoxyModel

/**
 * Subclasses share this fixed layout unless they override getDefaultLayout.
 */
abstract class SwapBaseModel : EpoxyModel<SwapBaseModel>() {

    // Layout resource id
    override fun getDefaultLayout(): Int = 2131559995
}
