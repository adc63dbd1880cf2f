/*
 * A plain-view Epoxy model whose view type and layout are chosen by variant. Variant 1 reports
 * view type 0 and has no layout, so its views must be built in code. Variant 0 uses the section
 * layout and the default view type. Any variant other than 0 throws when asked for a layout.
 */
package app.achievements

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.veltelio.uniwell.R

/**
 * Epoxy model whose layout and view type depend on [variant].
 */
abstract class ViewTypeModel(val variant: Int) : EpoxyModel<View>() {

    override fun getViewType(): Int {
        return when (variant) {
            1 -> 0
            else -> super.getViewType()
        }
    }

    override fun getDefaultLayout(): Int {
        return when (variant) {
            0 -> R.layout.raw_achievement_section
            else -> throw UnsupportedOperationException("Layout resources are unsupported. Views must be created with `buildView`")
        }
    }
}
