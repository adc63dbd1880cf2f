/*
 * Shows an add-button row built from Epoxy attributes. bind sets the horizontal padding, the title
 * text and the click action on the container. AddButtonHolder reads the views through the view
 * binding of the layout that getDefaultLayout returns.
 */
package ingredients.views

import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui.util2.setThrottledClickListener
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterEditRecipeAddButtonBinding

abstract class AddButtonEpoxyModel : EpoxyModelWithHolder<AddButtonEpoxyModel.AddButtonHolder>() {

    @EpoxyAttribute
    lateinit var title: UiText

    @EpoxyAttribute
    @JvmField
    var useOwnPadding: Boolean = false

    @EpoxyAttribute
    @JvmField
    var onAddClick: (() -> Unit)? = null

    override fun bind(holder: AddButtonHolder) {
        holder.binding.root.apply {
            // When useOwnPadding is true, both sides get the padding_spacing_normal dimension.
            // Otherwise both are set to 0, so a reused view drops side padding from an earlier
            // bind. Top and bottom keep their current values.
            val paddingHorizontal =
                if (useOwnPadding) resources.getDimensionPixelSize(R.dimen.padding_spacing_normal) else 0
            setPadding(
                paddingHorizontal,
                paddingTop,
                paddingHorizontal,
                paddingBottom
            )
        }
        holder.binding.addButtonTitleTextView.setUiText(title)
        // The click listener is cleared when onAddClick is null, so a recycled view does not keep
        // the listener from its previous model.
        val onClick = onAddClick
        if (onClick != null) {
            holder.binding.addButtonContainer.setThrottledClickListener { onClick() }
        } else {
            holder.binding.addButtonContainer.setOnClickListener(null)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_edit_recipe_add_button

    class AddButtonHolder :
        ViewBindingHolder<VAdapterEditRecipeAddButtonBinding>(VAdapterEditRecipeAddButtonBinding::bind)
}
