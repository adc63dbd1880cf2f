/*
 * Epoxy model for a meal card with an image, title, meal labels, cooking time and a panel of swap,
 * track and favorites controls. The one-argument bind writes every view from the model's fields.
 * The two-argument bind compares against the model last bound to the same holder, updates some
 * views in place, and falls back to the full bind in the cases traced there. The favorites state
 * lives only in the favorites label text and the animation progress, so a full bind resets it when
 * no animation is running, and unbind resets it too.
 */
package app.mealplan.epoxy

import android.widget.ImageView
import androidx.core.view.isVisible
import app.epoxy.ViewBindingHolder
import app.ui2.clearImage
import app.ui2.loadImage
import app.ui2.setCompoundDrawableResources
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterImageCardWithControlsBinding

abstract class ImageCardWithControlsModel : EpoxyModelWithHolder<ImageCardWithControlsModel.ImageCardHolder>() {

    @EpoxyAttribute
    @JvmField
    var imageUrl: String = ""

    @EpoxyAttribute
    @JvmField
    var title = ""

    /**
     * Not an Epoxy attribute and fixed at the empty string, so each full bind hides the label
     * view.
     */
    @JvmField
    val label = ""

    @EpoxyAttribute
    @JvmField
    var description: String = ""

    @EpoxyAttribute
    @JvmField
    var controlsVisible: Boolean = true

    /**
     * Fixed at true, so the favorites button's visibility follows controlsVisible alone.
     */
    @JvmField
    val favoritesEnabled: Boolean = true

    @EpoxyAttribute
    @JvmField
    var cookingTime: Int = 0

    @EpoxyAttribute
    @JvmField
    var firstMealLabel: String = ""

    @EpoxyAttribute
    @JvmField
    var secondMealLabel: String = ""

    /**
     * Left out of the hash, so a new lambda instance on each build does not make Epoxy treat the
     * model as changed.
     */
    @EpoxyAttribute(hash = false)
    @JvmField
    var imageLoadListener: ((String, ImageView) -> Unit)? = null

    override fun bind(holder: ImageCardHolder) {
        holder.binding.run {
            // Glide center-crops into a CENTER_CROP view
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.loadImage(image = imageUrl)
            // The listener reports the card's description (its callers set the course id there) when clicked.
            imageView.setOnClickListener {
                imageLoadListener?.invoke(description, imageView)
            }
            titleView.text = title
            labelView.apply {
                isVisible = label.isNotBlank()
                text = label
            }
            controlsPanelView.isVisible = controlsVisible
            swapButton.isVisible = controlsVisible
            trackButton.isVisible = controlsVisible
            favoritesButtonView.isVisible = controlsVisible && favoritesEnabled
            swapButton.setOnClickListener { }

            firstMealLabelView.apply {
                isVisible = firstMealLabel.isNotBlank()
                text = firstMealLabel
            }
            secondMealLabelView.apply {
                isVisible = secondMealLabel.isNotBlank()
                text = secondMealLabel
            }
            cookingTimeView.setCookingTime(cookingTime)

            // Skipped while the animation runs, so a rebind during playback neither resets the
            // label nor jumps the progress back to 0.
            if (controlsVisible && !animationView.isAnimating) {
                favoritesLabelView.text = root.context.getString(R.string.add_to_favorites)
                animationView.progress = 0f
            }
            favoritesButtonView.setOnClickListener {
                animationView.run {
                    // The label text is the toggle state. After a full bind sets it to
                    // add_to_favorites, the next click always takes this first branch, and the
                    // click after that takes the else branch.
                    if (favoritesLabelView.text == root.context.getString(R.string.add_to_favorites)) {
                        favoritesLabelView.text = root.context.getString(R.string.discard_from_favorites)
                        playAnimation()
                    } else {
                        favoritesLabelView.text = root.context.getString(R.string.add_to_favorites)
                        resumeAnimation()
                    }
                }
            }
            // This runs after the visibility lines above. With controls shown, the swap button
            // stays visible, and the track button gets its text and top drawable.
            if (controlsVisible) {
                trackButton.run {
                    text = root.context.getString(R.string.track)
                    setCompoundDrawableResources(top = R.drawable.ic_tracker)
                    swapButton.isVisible = true
                }
            }

            trackButton.setOnClickListener { }
        }
    }

    override fun bind(holder: ImageCardHolder, previouslyBoundModel: EpoxyModel<*>) {
        // The cast throws ClassCastException if the earlier model is of another class. The flag
        // starts true only when the image URL changed, after the image and its click listener are
        // reloaded.
        var requiresFullRebind = (previouslyBoundModel as ImageCardWithControlsModel).imageUrl != imageUrl
        if (requiresFullRebind) {
            holder.binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            holder.binding.imageView.loadImage(image = imageUrl)
            holder.binding.imageView.setOnClickListener {
                imageLoadListener?.invoke(description, holder.binding.imageView)
            }
        }

        if (previouslyBoundModel.title != title) {
            holder.binding.titleView.text = title
            requiresFullRebind = true
        }
        if (previouslyBoundModel.label != label) {
            holder.binding.labelView.text = label
            requiresFullRebind = true
        }
        if (previouslyBoundModel.controlsVisible != controlsVisible) {
            holder.binding.controlsPanelView.isVisible = controlsVisible
            holder.binding.swapButton.isVisible = controlsVisible
            holder.binding.trackButton.isVisible = controlsVisible
            holder.binding.favoritesButtonView.isVisible = controlsVisible && favoritesEnabled
            requiresFullRebind = true
        }
        if (previouslyBoundModel.favoritesEnabled != favoritesEnabled) {
            holder.binding.favoritesButtonView.isVisible = controlsVisible && favoritesEnabled
            requiresFullRebind = true
        }
        holder.binding.swapButton.setOnClickListener { }
        // A change to any of these four fields clears the flag and overrides the updates above.
        // With only title changed, the flag is true and only titleView is set. With title and
        // cookingTime changed, the flag is false and a full bind runs. With nothing changed, the
        // flag stays false and a full bind runs as well.
        if (previouslyBoundModel.cookingTime != cookingTime || previouslyBoundModel.firstMealLabel != firstMealLabel ||
            previouslyBoundModel.secondMealLabel != secondMealLabel || previouslyBoundModel.description != description) {
            requiresFullRebind = false
        }
        // Nothing was updated partially, or a field without a partial update changed, so fall back to a full bind.
        if (!requiresFullRebind) {
            bind(holder)
        }
    }

    override fun unbind(holder: ImageCardHolder) {
        holder.binding.run {
            // The animation is cancelled and reset before the view is recycled, so the next card
            // starts at progress 0 and the not-animating check in bind passes.
            animationView.cancelAnimation()
            animationView.progress = 0f
            imageView.clearImage()
            labelView.run {
                text = ""
                isVisible = false
            }
            titleView.text = ""
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.v_adapter_image_card_with_controls
    }

    /**
     * Passes the binding class's bind function to ViewBindingHolder; holder.binding, used above,
     * comes from it.
     */
    class ImageCardHolder : ViewBindingHolder<VAdapterImageCardWithControlsBinding>(VAdapterImageCardWithControlsBinding::bind)
}
