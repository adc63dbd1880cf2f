/*
 * Shows a calories row from Epoxy attributes. bind applies optional horizontal padding and the
 * title text. FoodCaloriesHolder reads the views through the view binding of the layout that
 * getDefaultLayout returns.
 */
package ingredients.views

import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterFoodCaloriesWithBackgroundBinding

abstract class FoodCaloriesModel : EpoxyModelWithHolder<FoodCaloriesModel.FoodCaloriesHolder>() {

    @EpoxyAttribute
    lateinit var title: UiText

    @EpoxyAttribute
    @JvmField
    var useOwnPadding: Boolean = false

    override fun bind(holder: FoodCaloriesHolder) {
        holder.binding.root.apply {
            // When useOwnPadding is true, both sides get padding_spacing_normal. When it is false,
            // both are set to 0, so a reused view drops side padding from an earlier bind. Top and
            // bottom padding stay unchanged.
            val paddingHorizontal =
                if (useOwnPadding) resources.getDimensionPixelSize(R.dimen.padding_spacing_normal) else 0
            setPadding(
                paddingHorizontal,
                paddingTop,
                paddingHorizontal,
                paddingBottom
            )
        }
        holder.binding.caloriesView.setUiText(title)
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_food_calories_with_background

    class FoodCaloriesHolder :
        ViewBindingHolder<VAdapterFoodCaloriesWithBackgroundBinding>(VAdapterFoodCaloriesWithBackgroundBinding::bind)
}
