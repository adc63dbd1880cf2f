/*
 * Base for Epoxy models bound to a ConstraintLayout; getDefaultLayout is final, so subclasses
 * cannot change the layout.
 */
package app.ui.models

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModel
import com.veltelio.uniwell.R

abstract class ConstraintEpoxyModel : EpoxyModel<ConstraintLayout>() {
    final override fun getDefaultLayout(): Int =
        R.layout.item_wrap_horizontal
}
