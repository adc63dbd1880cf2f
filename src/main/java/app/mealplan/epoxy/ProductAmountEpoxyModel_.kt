/*
 * An Epoxy model for a product row with a title, brand, amount, image, and optional info and
 * secondary actions. Each chained setter calls onMutation before it assigns, and handlePreBind and
 * handlePostBind check that the model hasn't changed since it was added. equals and hashCode
 * decide whether Epoxy treats a row as changed. They compare the data fields, but for the two
 * click lambdas they compare only whether each one is set.
 */
package app.mealplan.epoxy

import app.mealplan.epoxy.ProductAmountEpoxyModel.ProductAmountHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class ProductAmountEpoxyModel_ : ProductAmountEpoxyModel(), GeneratedModel<ProductAmountHolder> {

    /**
     * onMutation runs before the assignment, so Epoxy's validation can flag a change made after
     * the model was added to a controller.
     */
    fun title(title: String): ProductAmountEpoxyModel_ = apply { onMutation(); this.title = title }

    fun brandName(brandName: String): ProductAmountEpoxyModel_ = apply { onMutation(); this.brandName = brandName }

    fun amount(amount: String): ProductAmountEpoxyModel_ = apply { onMutation(); this.amount = amount }

    fun imageUrl(imageUrl: String?): ProductAmountEpoxyModel_ = apply { onMutation(); this.imageUrl = imageUrl }

    fun showUnderline(showUnderline: Boolean): ProductAmountEpoxyModel_ =
        apply { onMutation(); this.showUnderline = showUnderline }

    fun showInfoIcon(showInfoIcon: Boolean): ProductAmountEpoxyModel_ =
        apply { onMutation(); this.showInfoIcon = showInfoIcon }

    /**
     * Two models whose lambdas differ only in identity count as equal, so swapping one action for
     * another does not make the row differ by itself.
     */
    fun infoClickAction(infoClickAction: (() -> Unit)?): ProductAmountEpoxyModel_ =
        apply { onMutation(); this.infoClickAction = infoClickAction }

    fun secondaryClickAction(secondaryClickAction: (() -> Unit)?): ProductAmountEpoxyModel_ =
        apply { onMutation(); this.secondaryClickAction = secondaryClickAction }

    override fun handlePostBind(holder: ProductAmountHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(epoxyViewHolder: EpoxyViewHolder, holder: ProductAmountHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * After the parent's addTo, the model is also passed through Epoxy's debug validation for the
     * controller.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProductAmountEpoxyModel_ || !super.equals(other)) return false
        // The click lambdas are DoNotHash: only their presence counts.
        return imageUrl == other.imageUrl && useOwnPadding == other.useOwnPadding &&
            showInfoIcon == other.showInfoIcon && (infoClickAction == null) == (other.infoClickAction == null) &&
            (secondaryClickAction == null) == (other.secondaryClickAction == null) && title == other.title &&
            amount == other.amount && showUnderline == other.showUnderline && brandName == other.brandName &&
            meals == other.meals
    }

    override fun hashCode(): Int {
        // The parent's hash is scaled by a fixed factor, then each field that equals compares is
        // folded in with factor 31. Booleans and lambda presence count as 1 or 0, so models that
        // are equal hash alike. Example: a null imageUrl or a null infoClickAction adds 0.
        var result = super.hashCode() * 28629151
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + if (useOwnPadding) 1 else 0
        result = 31 * result + if (showInfoIcon) 1 else 0
        result = 31 * result + if (infoClickAction != null) 1 else 0
        result = 31 * result + if (secondaryClickAction != null) 1 else 0
        result = 31 * result + title.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + if (showUnderline) 1 else 0
        result = 31 * result + brandName.hashCode()
        return 31 * result + meals.hashCode()
    }

    /**
     * Returns this model so the id can be chained, though the declared type is the base model.
     */
    override fun id(id: Long): EpoxyModel<ProductAmountHolder> {
        super.id(id)
        return this
    }

    /**
     * Lists the data fields but not the two click lambdas, followed by the parent's text.
     */
    override fun toString(): String =
        "ProductAmountEpoxyModel_{imageUrl=$imageUrl, useOwnPadding=$useOwnPadding, showInfoIcon=$showInfoIcon, " +
            "title=$title, amount=$amount, showUnderline=$showUnderline, brandName=$brandName, meals=$meals}" +
            super.toString()

    /**
     * Gives a fresh holder for each view Epoxy creates.
     */
    override fun createNewHolder(parent: android.view.ViewParent): ProductAmountHolder = ProductAmountHolder()
}
