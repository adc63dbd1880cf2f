/*
 * Epoxy model for a recipe's servings stepper. Bind shows the plural servings label, enables the
 * decrease and increase frames within the 1 to 100 range, and wires their clicks. The increase
 * frame goes through DispatchClickListener kind 0, which calls onIncrease.
 */
package app.epoxy.model

import androidx.core.view.isVisible
import app.galdara.SwitchClickListener
import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterRecipeServingBinding

abstract class RecipeServingModel : EpoxyModelWithHolder<RecipeServingModel.RecipeServingHolder>() {
    @EpoxyAttribute
    @JvmField
    var servings: Int = 0

    @EpoxyAttribute
    @JvmField
    var showInfo: Boolean = false

    @EpoxyAttribute
    @JvmField
    var onIncrease: (() -> Any?)? = null

    @EpoxyAttribute
    @JvmField
    var servingsListener: (() -> Any?)? = null

    override fun getDefaultLayout(): Int = R.layout.recipe_serving

    override fun bind(holder: RecipeServingHolder) {
        val b = holder.binding
        with(b) {
            infoView.isVisible = showInfo
            infoIconView.isVisible = showInfo

            // getQuantityString receives servings twice: once to choose the plural form and once
            // as the format argument.
            textSecond.text = root.context.resources.getQuantityString(
                R.plurals.serving,
                servings,
                servings
            )

            // With servings at 1 the decrease frame is disabled, and at 100 the increase frame is;
            // a disabled view ignores taps.
            val canRemove = servings > 1
            frameFirst.isEnabled = canRemove

            val canAdd = servings < 100
            frameSecond.isEnabled = canAdd

            frameFirst.setOnClickListener(
                SwitchClickListener(this@RecipeServingModel, 1)
            )
            frameSecond.setOnClickListener(
                DispatchClickListener(this@RecipeServingModel, 0)
            )
        }
    }

    class RecipeServingHolder :
        ViewBindingHolder<VAdapterRecipeServingBinding>(VAdapterRecipeServingBinding::bind)
}
