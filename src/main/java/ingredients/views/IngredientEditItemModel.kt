/*
 * Epoxy model that renders one editable ingredient row. Epoxy creates the holder, which attaches
 * the view binding for the layout from getDefaultLayout, and then calls bind each time the row is
 * shown or recycled. bind fills in the title, the amount, the image or a placeholder, the
 * underline and three click callbacks. Each view's state is set again on every bind, so a recycled
 * view keeps nothing from its previous row.
 */
package ingredients.views

import androidx.core.view.isVisible
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterIngredientEditItemBinding
import app.ui.util2.setThrottledClickListener
import app.ui2.ResourceUtils.getDrawable
import app.ui2.loadImage
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

@EpoxyModelClass
abstract class IngredientEditItemModel : EpoxyModelWithHolder<IngredientEditItemModel.IngredientEditHolder>() {

    @EpoxyAttribute
    lateinit var title: UiText.Simple

    @EpoxyAttribute
    lateinit var amount: UiText.Simple

    @EpoxyAttribute
    lateinit var imageUrl: String

    @EpoxyAttribute
    @JvmField
    var underlineVisible: Boolean = false

    @EpoxyAttribute
    @JvmField
    var onEditClick: (() -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var onSwapClick: (() -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var onDeleteClick: (() -> Unit)? = null

    override fun bind(holder: IngredientEditHolder): Unit = with(holder.binding) {
        root.apply {
            // Horizontal padding is forced to zero, while the layout's own top and bottom padding
            // are kept.
            setPadding(0, paddingTop, 0, paddingBottom)
        }
        // An empty URL shows the placeholder drawable instead of loading an image. Because
        // imageUrl is lateinit, it must be set before bind, or reading it throws.
        if (imageUrl.isNotEmpty()) {
            imageView.loadImage(imageUrl)
        } else {
            imageView.setImageDrawable(getDrawable(root.context, R.drawable.ic_scan_meal_recipe_placeholder))
        }
        titleView.setUiText(title)
        amountView.setUiText(amount)
        underlineView.isVisible = underlineVisible
        // Copying the property into a local lets the null check smart-cast it, and the listener
        // captures the callback as it was at this bind.
        val onEditClick = onEditClick
        // A null callback clears any listener from an earlier bind of this recycled view.
        if (onEditClick != null) {
            editImage.setThrottledClickListener { onEditClick.invoke() }
        } else {
            editImage.setOnClickListener(null)
        }
        val onSwapClick = onSwapClick
        if (onSwapClick != null) {
            swapImage.setThrottledClickListener { onSwapClick.invoke() }
        } else {
            swapImage.setOnClickListener(null)
        }
        val onDeleteClick = onDeleteClick
        if (onDeleteClick != null) {
            deleteImage.setThrottledClickListener { onDeleteClick.invoke() }
        } else {
            deleteImage.setOnClickListener(null)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_ingredient_edit_item

    class IngredientEditHolder :
        ViewBindingHolder<VAdapterIngredientEditItemBinding>(VAdapterIngredientEditItemBinding::bind)
}
