/*
 * Epoxy model for one checkable ingredient row in the shopping list. A full bind sets the click
 * listeners, name, unit and buy-more texts, brand, image, checkbox and background. The diff-aware
 * bind compares this model with the previously bound one. When only the position or the
 * ingredient's isChecked changed, it redoes just the checkbox and the background. bindCheckbox and
 * updateBackground read this model's attribute fields rather than their arguments, so those fields
 * must be set before binding. The checkbox listener is detached while its state is set and again
 * in unbind, so only user taps reach onCheckedChange.
 */
package app.mealplan.epoxy

import com.veltelio.uniwell.R

import android.content.res.ColorStateList
import android.graphics.Paint
import androidx.core.view.isVisible
import app.epoxy.ViewBindingHolder
import app.mealplan.ui2.ShoppingListItemCallback
import app.mealplan3.IngredientModel as MealPlanIngredient
import app.ui.binding.VAdapterShoppingListIngredientItemBinding
import app.ui2.getColorCompat
import app.ui2.getDrawableCompat
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

@EpoxyModelClass
abstract class IngredientModel : EpoxyModelWithHolder<IngredientModel.IngredientHolder>() {
    /**
     * Nullable: with no ingredient, the plain bind returns early and leaves the row as it was.
     */
    @EpoxyAttribute
    @JvmField
    var ingredient: MealPlanIngredient? = null

    /**
     * Drives the checkbox state, the strike-through and the value a row tap sends; the
     * ingredient's own isChecked only decides whether the partial bind refreshes the checkbox.
     */
    @EpoxyAttribute
    @JvmField
    var checked: Boolean = false

    /**
     * Left out of equals and hashCode, so a new lambda instance alone does not mark the model
     * changed; the diff-aware bind below still compares it by identity.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onCheckedChange: ((MealPlanIngredient, Boolean) -> Unit)? = null

    /**
     * Together with isLastItem, picks which corners of the row's card are rounded and whether the
     * divider shows.
     */
    @EpoxyAttribute
    @JvmField
    var isFirstItem: Boolean = false

    @EpoxyAttribute
    @JvmField
    var isLastItem: Boolean = false

    @EpoxyAttribute
    @JvmField
    var unitInfo: ShoppingListItemCallback? = null

    @EpoxyAttribute
    @JvmField
    var unitText: String = ""

    @EpoxyAttribute
    @JvmField
    var buyMoreText: String = ""

    override fun bind(holder: IngredientHolder) {
        // With a null ingredient nothing is bound, so a recycled view keeps whatever it showed
        // before.
        val ingredient = this.ingredient ?: return
        bind(holder, ingredient)
    }

    override fun bind(
        holder: IngredientHolder,
        previouslyBoundModel: EpoxyModel<*>,
    ) {
        val previous = previouslyBoundModel as IngredientModel
        // Only do special binds if this is the same ingredient.
        if (previous.ingredient?.buyMoreAmount != ingredient?.buyMoreAmount ||
            previous.ingredient?.ingredient != ingredient?.ingredient ||
            previous.ingredient?.linkedCalculationIds != ingredient?.linkedCalculationIds ||
            previous.unitText != unitText ||
            previous.buyMoreText != buyMoreText ||
            previous.checked != checked ||
            previous.onCheckedChange !== onCheckedChange
        ) {
            // Any difference in content, texts, checked state or callback identity redoes the
            // whole row.
            bind(holder)
        } else {
            // Only the ingredient's isChecked is compared here, while bindCheckbox sets the box
            // from the model's checked field.
            if (previous.ingredient?.isChecked != ingredient?.isChecked) {
                bindCheckbox(holder, ingredient)
            }
            // The position flags are not in the comparison above, so the background is refreshed
            // on every partial bind; for example, a row that stops being last gets its divider
            // back.
            updateBackground(holder)
        }
    }

    private fun bind(
        holder: IngredientHolder,
        ingredient: MealPlanIngredient,
    ) {
        with(holder.binding) {
            // A tap anywhere on the row reports the opposite of the model's checked value; for
            // example, checked false sends true.
            root.setOnClickListener {
                onCheckedChange?.invoke(
                    ingredient,
                    checked.not(),
                )
            }
            // The ingredient's picture opens its details (the meals of the list's dates that use it).
            imageView.setOnClickListener { unitInfo?.invoke() }
            badgeText.text = ingredient.ingredient.name
            titleText.text = unitText
            buyMoreAmountView.let {
                it.isVisible = false
                it.text = root.context.getString(R.string.inbox_nudge_full_title, buyMoreText)
                // Shown only for non-blank buy-more text that differs from the unit text; when
                // both read the same, the view stays hidden.
                it.isVisible = buyMoreText.isNotBlank() && buyMoreText != unitText
            }
            val brandName = ingredient.ingredient.brandName
            // A null brand becomes empty, which hides the brand view.
            val subtitle = brandName ?: ""
            brandView.text = subtitle
            brandView.isVisible = subtitle.isNotBlank()

            val imageUrl = ingredient.ingredient.imageUrl
            // A null or empty URL sets the default image directly; otherwise the URL is loaded
            // with the default image passed along.
            if (!imageUrl.isNullOrEmpty()) {
                imageView.loadImage(imageUrl, R.drawable.default_recipe_image)
            } else {
                imageView.setImageDrawable(
                    imageView.context.getDrawableCompat(R.drawable.default_recipe_image),
                )
            }
            bindCheckbox(holder = holder, ingredient = ingredient)

            updateBackground(holder)
        }
    }

    fun updateBackground(holder: IngredientHolder) {
        with(holder.binding) {
            // Corner style by position: a group of one is rounded all round, the first of several
            // on top, the last at the bottom, and a middle row not at all.
            val background =
                MaterialShapeDrawable(
                    ShapeAppearanceModel.builder(
                        root.context,
                        0,
                        when {
                            isFirstItem && isLastItem -> R.style.Epoxy_AllRoundedCornerCard
                            isFirstItem -> R.style.Epoxy_TopRoundedCornerCard
                            isLastItem -> R.style.Epoxy_BottomRoundedCornerCard
                            else -> R.style.Epoxy_NoRoundedCornerCard
                        },
                    ).build(),
                )
            // Only the shape varies by position; the fill is always transparent.
            background.fillColor = ColorStateList.valueOf(root.context.getColorCompat(R.color.transparent))
            checkCard.background = background

            // The divider is hidden under the last row of a group.
            divider.isVisible = isLastItem.not()
        }
    }

    fun bindCheckbox(
        holder: IngredientHolder,
        ingredient: MealPlanIngredient?,
    ) {
        with(holder.binding) {
            if (ingredient == null) return@with
            // Removing the listener first keeps the programmatic isChecked change below from
            // calling onCheckedChange with the value just set.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = checked
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                onCheckedChange?.invoke(ingredient, isChecked)
            }
            if (checked) {
                // OR and AND-NOT touch only the strike-through bit, so any other paint flags on
                // the two texts stay as they were.
                titleText.paintFlags = titleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                badgeText.paintFlags = badgeText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                titleText.paintFlags = titleText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                badgeText.paintFlags = badgeText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    override fun unbind(holder: IngredientHolder) {
        // Detaching here stops a recycled checkbox from reporting to this model's callback.
        holder.binding.checkBox.setOnCheckedChangeListener(null)
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_shopping_list_ingredient_item

    class IngredientHolder :
        ViewBindingHolder<VAdapterShoppingListIngredientItemBinding>(VAdapterShoppingListIngredientItemBinding::bind)
}
