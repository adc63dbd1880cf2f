/*
 * Epoxy model for a product row with an image, title and amount, plus an optional brand, underline
 * and info button. Each bind writes every attribute onto the bound views, including the horizontal
 * padding and both click listeners. As a result, a recycled view carries nothing over from an
 * earlier model. Both click handlers are throttled, and they read the action fields when tapped,
 * not when bound.
 */
package app.mealplan.epoxy

import com.veltelio.uniwell.R

import androidx.core.view.isVisible
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterProductAmountItemBinding
import app.ui.util2.setThrottledClickListener
import app.ui2.getDrawableCompat
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ProductAmountEpoxyModel : EpoxyModelWithHolder<ProductAmountEpoxyModel.ProductAmountHolder>() {
    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    var useOwnPadding: Boolean = false

    @EpoxyAttribute
    var showInfoIcon: Boolean = false

    /**
     * Left out of equals and hashCode, so swapping only a click lambda does not count as a model
     * change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var infoClickAction: (() -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var secondaryClickAction: (() -> Unit)? = null

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var amount: String = ""

    @EpoxyAttribute
    var showUnderline: Boolean = true

    @EpoxyAttribute
    var brandName: String = ""

    @EpoxyAttribute
    var meals: List<Any> = emptyList()

    override fun bind(holder: ProductAmountHolder) = with(holder.binding) {
        // Left and right padding are card_padding when useOwnPadding is set, otherwise 0; top and
        // bottom keep the layout's own values.
        root.setPadding(
            if (useOwnPadding) {
                root.resources.getDimensionPixelSize(R.dimen.card_padding)
            } else {
                0
            },
            root.paddingTop,
            if (useOwnPadding) {
                root.resources.getDimensionPixelSize(R.dimen.card_padding)
            } else {
                0
            },
            root.paddingBottom,
        )
        // Null or blank URLs show the default image; this check is what makes the non-null
        // assertion on the next line hold.
        if (imageUrl.isNullOrBlank().not()) {
            imageView.loadImage(imageUrl!!)
        } else {
            imageView.setImageDrawable(
                root.context.getDrawableCompat(R.drawable.default_recipe_image),
            )
        }
        titleView.text = title
        amountView.text = amount
        underlineView.isVisible = showUnderline
        infoButton.isVisible = showInfoIcon
        infoButton.setThrottledClickListener { infoClickAction?.invoke() }
        brandView.text = brandName
        brandView.isVisible = brandName.isBlank().not()

        // The caption is hidden on every bind, whatever the attributes hold.
        captionView.isVisible = false

        root.setThrottledClickListener { secondaryClickAction?.invoke() }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_product_amount_item

    class ProductAmountHolder :
        ViewBindingHolder<VAdapterProductAmountItemBinding>(VAdapterProductAmountItemBinding::bind)
}
