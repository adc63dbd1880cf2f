/*
 * Epoxy model for a button row with a label and an optional icon. bind sets a throttled click
 * handler on the whole row that forwards to clickListener. text is lateinit, so it must be set
 * before bind, or reading it throws.
 */
package app.epoxy.models

import androidx.core.view.isVisible
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui.util2.setThrottledClickListener
import app.ui2.getDrawableCompat
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterRecipeButtonBinding

@EpoxyModelClass
abstract class RecipeButtonModel : EpoxyModelWithHolder<RecipeButtonModel.RecipeButtonHolder>() {

    @EpoxyAttribute
    @JvmField
    var clickListener: (() -> Unit)? = null

    @EpoxyAttribute
    lateinit var text: UiText

    @EpoxyAttribute
    @JvmField
    var iconRes: Int? = null

    override fun getDefaultLayout() = R.layout.v_adapter_recipe_button

    override fun bind(holder: RecipeButtonHolder): Unit = with(holder.binding) {
        root.setThrottledClickListener { clickListener?.invoke() }

        textView.setUiText(text)

        // Visibility follows iconRes on every bind, so a recycled view that showed an icon hides
        // it when the new model has none. The drawable is replaced only when an id is given.
        iconImageView.isVisible = iconRes != null

        iconRes?.let { iconRes ->
            iconImageView.setImageDrawable(root.context.getDrawableCompat(iconRes))
        }
    }

    class RecipeButtonHolder : ViewBindingHolder<VAdapterRecipeButtonBinding>(VAdapterRecipeButtonBinding::bind)
}
