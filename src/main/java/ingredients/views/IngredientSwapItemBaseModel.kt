/*
 * Epoxy model for one row of an ingredient swap list. bind sets padding from dimension resources
 * and loads the image circle-cropped, or shows a placeholder when the URL is empty. It puts both
 * dividers into the selected state together and wires a click on the whole row to onClick.
 * IngredientSwapItemEpoxyModel adds equality, hashing and unbinding around this bind.
 */
package ingredients.views

import app.base.UiText
import app.callbacks7.SearchOrSwapIngredientAction
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterIngredientSwapItemBinding
import app.ui.util2.setThrottledClickListener
import app.ui2.ResourceUtils.getDrawable
import app.ui2.loadImage
import app.base.ImageTransformation
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

@EpoxyModelClass
abstract class IngredientSwapItemBaseModel :
    EpoxyModelWithHolder<IngredientSwapItemBaseModel.IngredientSwapHolder>() {

    @EpoxyAttribute
    lateinit var imageUrl: String

    @EpoxyAttribute
    lateinit var title: UiText.Simple

    @EpoxyAttribute
    @JvmField
    var selected: Boolean = false

    @EpoxyAttribute
    @JvmField
    var onClick: SearchOrSwapIngredientAction? = null

    override fun bind(holder: IngredientSwapHolder): Unit = with(holder.binding) {
        root.apply {
            val vPaddingHalf = resources.getDimensionPixelSize(R.dimen.mealplan_item_row_vertical_padding)
            val hPadding = resources.getDimensionPixelSize(R.dimen.home_horizontal_margin)
            // The top padding comes from the meal-plan row padding and the sides from the home
            // margin, while the bottom keeps the layout's value.
            setPadding(hPadding, vPaddingHalf, hPadding, paddingBottom)
        }
        if (imageUrl.isNotEmpty()) {
            imageView.loadImage(imageUrl, imageTransformationType = ImageTransformation.CircleCrop)
        } else {
            imageView.setImageDrawable(getDrawable(root.context, R.drawable.ic_scan_meal_recipe_placeholder))
        }
        // Both dividers follow the same selected flag, so any selected-state styling changes on
        // them together.
        dividerTop.isSelected = selected
        dividerBottom.isSelected = selected
        // onClick is read when the tap happens, so a null callback still gives a tappable row that
        // does nothing.
        root.setThrottledClickListener { onClick?.invoke() }
        ingredientTitleView.setUiText(title)
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_ingredient_swap_item

    class IngredientSwapHolder :
        ViewBindingHolder<VAdapterIngredientSwapItemBinding>(VAdapterIngredientSwapItemBinding::bind)
}
