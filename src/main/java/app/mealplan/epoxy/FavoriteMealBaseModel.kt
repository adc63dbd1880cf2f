/*
 * Renders a favorite-meal card with an image, a title, up to two meal labels and a cooking time.
 * bind pushes the model's fields into a CookingTimeCardBinding, and unbind clears the image and
 * the title so a recycled card does not show stale content. The binding is built by
 * FavoriteMealBinder.bind, which looks up five required children and, if one is missing, fails
 * with the resource name of the first one not found.
 */
package app.mealplan.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.epoxy.ViewBindingHolder
import app.ui.binding.CookingTimeCardBinding
import app.ui.util2.setThrottledClickListener
import app.ui2.clearImage
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.CustomCookingTimeLabelView
import com.google.android.material.imageview.ShapeableImageView

abstract class FavoriteMealBaseModel : EpoxyModelWithHolder<FavoriteMealBaseModel.FavoriteMealHolder>() {

    /**
     * Set as the image's transitionName, and shared-element transitions match views by that name.
     */
    var itemId: String = ""
    var imageUrl: String = ""
    var title: String = ""
    var firstMealLabel: String = ""
    var secondMealLabel: String = ""
    var cookingTime: Int = 0
    /**
     * Receives the bound image view when the image is clicked; null makes the click do nothing.
     */
    var imageClickListener: ((ImageView) -> Unit)? = null

    override fun bind(holder: FavoriteMealHolder) {
        with(holder.binding) {
            image.transitionName = itemId
            image.loadImage(imageUrl, fade = true)
            // The lambda captures this model and reads imageClickListener when the click fires,
            // not when bind runs.
            image.setThrottledClickListener {
                imageClickListener?.invoke(image)
            }

            textFirst.text = title
            // A blank label hides its view, yet the text is still assigned; e.g. a firstMealLabel
            // of spaces hides textSecond.
            textSecond.isVisible = firstMealLabel.isNotBlank()
            textSecond.text = firstMealLabel
            textThird.isVisible = secondMealLabel.isNotBlank()
            textThird.text = secondMealLabel

            // cookingTime is passed through as is, so the default of 0 reaches the label
            // unchanged.
            cookingTimeLabel.setCookingTime(cookingTime)
        }
    }

    /**
     * Only the image and the first text are reset; labels, visibility and the click listener stay
     * until the next bind overwrites them.
     */
    override fun unbind(holder: FavoriteMealHolder) {
        with(holder.binding) {
            image.clearImage()
            textFirst.text = ""
        }
    }

    class FavoriteMealHolder : ViewBindingHolder <CookingTimeCardBinding> (FavoriteMealBinder::bind)

    object FavoriteMealBinder {

        @Suppress("SameParameterValue")
        fun bind(rootView: View): CookingTimeCardBinding {
            // id is updated before each lookup, so the thrown message names the first missing
            // view.
            var id = R.id.cookingTimeLabel
            val cookingTimeLabel = ViewBindings.findChildViewById<CustomCookingTimeLabelView>(rootView, id)
            if (cookingTimeLabel != null) {
                id = R.id.textFirst
                val textFirst = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (textFirst != null) {
                    id = R.id.firstMealLabelView
                    val firstMealLabelView = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (firstMealLabelView != null) {
                        id = R.id.imageView
                        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(rootView, id)
                        if (imageView != null) {
                            id = R.id.secondMealLabelView
                            val secondMealLabelView = ViewBindings.findChildViewById<TextView>(rootView, id)
                            if (secondMealLabelView != null) {
                                // The arguments are positional, so their order must match the
                                // CookingTimeCardBinding constructor.
                                return CookingTimeCardBinding(
                                    rootView as ConstraintLayout,
                                    cookingTimeLabel,
                                    textFirst,
                                    firstMealLabelView,
                                    imageView,
                                    secondMealLabelView
                                )
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id of the first missing view into a readable name for the
            // exception message.
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.v_adapter_favorite_meal
}
