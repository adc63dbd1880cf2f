/*
 * Epoxy model for one formatted text line, hidden when the text is blank.
 */
package app.epoxy.model

import androidx.core.view.isGone
import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterFoodCaloriesBinding

abstract class SingleTextModel : EpoxyModelWithHolder<SingleTextModel.SingleTextHolder>() {
    @EpoxyAttribute
    lateinit var text: String

    override fun getDefaultLayout(): Int = R.layout.single_text

    override fun bind(holder: SingleTextHolder) {
        val b = holder.binding
        with(b) {
            // Horizontal padding is always reset to zero while top and bottom keep the layout's
            // values, so reused views carry no side padding.
            root.setPadding(0, root.paddingTop, 0, root.paddingBottom)

            textSecond.isGone = text.isBlank()
            textSecond.text = root.context.getString(R.string.value_k, text)
        }
    }

    class SingleTextHolder :
        ViewBindingHolder<VAdapterFoodCaloriesBinding>(VAdapterFoodCaloriesBinding::bind)
}
