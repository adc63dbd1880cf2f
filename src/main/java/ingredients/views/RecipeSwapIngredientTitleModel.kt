/*
 * Epoxy model for a section title in the recipe swap list that spans the full grid width. bind
 * works out the top padding from topPaddingRes and the side padding from indented, then sets the
 * text. It also wires the info icon to onInfoClick.
 */
package ingredients.views

import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterRecipeSwapIngredientTitleBinding
import app.ui.util2.setThrottledClickListener
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

@EpoxyModelClass
abstract class RecipeSwapIngredientTitleModel :
    EpoxyModelWithHolder<RecipeSwapIngredientTitleModel.RecipeSwapIngredientTitleHolder>() {

    @EpoxyAttribute
    lateinit var titleText: UiText

    @EpoxyAttribute
    @JvmField
    var indented: Boolean = false

    /**
     * Zero or any negative value makes bind fall back to the default title padding dimension.
     */
    @EpoxyAttribute
    @JvmField
    var topPaddingRes: Int = 0

    @EpoxyAttribute
    @JvmField
    var onInfoClick: (() -> Any?)? = null

    /**
     * Returning the full span count makes the title take a whole grid row; for example, 3 spans of
     * 3.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun bind(holder: RecipeSwapIngredientTitleHolder): Unit = with(holder.binding) {
        root.apply {
            val topPadding = if (topPaddingRes > 0) {
                resources.getDimensionPixelSize(topPaddingRes)
            } else {
                resources.getDimensionPixelSize(R.dimen.recipe_swap_ingredient_title_padding)
            }
            // Indented titles use the home margin on both sides, others have zero side padding,
            // and the bottom keeps the layout's value.
            val horizontalPadding = if (indented) {
                resources.getDimensionPixelSize(R.dimen.home_horizontal_margin)
            } else {
                0
            }
            setPadding(horizontalPadding, topPadding, horizontalPadding, paddingBottom)
        }
        titleView.setUiText(titleText)
        // The callback is read at click time, its return value is ignored, and a null callback
        // makes the tap do nothing.
        infoIconView.setThrottledClickListener { onInfoClick?.invoke() }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_recipe_swap_ingredient_title

    class RecipeSwapIngredientTitleHolder :
        ViewBindingHolder<VAdapterRecipeSwapIngredientTitleBinding>(VAdapterRecipeSwapIngredientTitleBinding::bind)
}
