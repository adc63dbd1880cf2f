/*
 * Epoxy model that shows one dated meal using an ingredient: its photo, its name, the day of the
 * month, a short weekday name and a pluralised serving count. Bind reads everything from meal and
 * wires both the card and the root view to mealSelection, so a tap on either runs the same
 * callback. The subclass in this package supplies holder creation, equality and hashing.
 */
package app.mealplan.epoxy

import app.epoxy.ViewBindingHolder
import app.mealplan.ui2.DeferredMealCallback
import app.mealplan3.IngredientModel.MealModel
import app.ui.util2.setThrottledClickListener
import app.ui2.ResourceUtils.getDrawable
import app.ui2.loadImage
import app.ui2.shortName
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterIngredientMealBinding

/**
 * No generated subclass is made for this model; the subclass in this package
 * (IngredientMealDetailsEpoxyModel_) supplies equals, hashCode and the holder.
 */
@EpoxyModelClass
abstract class IngredientMealModel : EpoxyModelWithHolder<IngredientMealModel.IngredientMealHolder>() {
    @EpoxyAttribute
    @JvmField
    var meal: MealModel? = null

    @EpoxyAttribute(hash = false)
    @JvmField
    var mealSelection: DeferredMealCallback? = null

    override fun bind(holder: IngredientMealHolder) {
        with(holder.binding) {
            // When meal is null nothing is written, so the views keep what they last showed.
            meal?.run {
                val item = mealItem
                val image = item.image
                with(photo) {
                    // A null or empty image URL loads the placeholder drawable itself; otherwise
                    // the URL loads with that same drawable as its placeholder. If getDrawable
                    // returns null, the empty case loads nothing.
                    if (image.isNullOrEmpty()) {
                        getDrawable(context, R.drawable.ic_cross_grey_5)?.let {
                            loadImage(it)
                        }
                    } else {
                        loadImage(image, placeholder = getDrawable(context, R.drawable.ic_cross_grey_5))
                    }
                }
                unitText.text = item.name
                subtitleText.text = date.dayOfMonth.toString()
                titleText.text = date.dayOfWeek.shortName
                // serving is both the plural selector and the format argument. In English, serving
                // = 1 picks the one form and 3 picks the other form, each with its number filled
                // in.
                valueText.text = root.context.resources.getQuantityString(
                    R.plurals.ingredient_serving_plural,
                    item.serving,
                    item.serving,
                )

                // Both listeners call the same callback. The card's goes through
                // setThrottledClickListener; the root's is a plain click listener.
                cardView.setThrottledClickListener {
                    mealSelection?.invoke()
                }
                root.setOnClickListener {
                    mealSelection?.invoke()
                }
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.v_adapter_ingredient_meal
    }

    class IngredientMealHolder : ViewBindingHolder<VAdapterIngredientMealBinding>(VAdapterIngredientMealBinding::bind)
}
