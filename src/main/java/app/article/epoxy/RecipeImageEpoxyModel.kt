/*
 * Concrete recipe image model built on RecipeImageEpoxyModelBase. It adds empty defaults,
 * bind-time checks that the model wasn't mutated after being added, and image clearing on unbind.
 * Equality and hashing cover the three strings plus whether onClick is set.
 */
package app.article.epoxy

import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

class RecipeImageEpoxyModel : RecipeImageEpoxyModelBase(), com.airbnb.epoxy.GeneratedModel<RecipeImageEpoxyModelBase.RecipeImageViewHolder> {

    /**
     * Empty defaults keep bind from hitting an unset lateinit. The base hides blank labels, so a
     * model built without labels shows none.
     */
    init {
        imageUrl = ""

        firstMealLabel = ""

        secondMealLabel = ""
    }

    override fun createNewHolder(parent: android.view.ViewParent): RecipeImageViewHolder {
        return RecipeImageViewHolder()
    }

    override fun handlePostBind(holder: RecipeImageViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Together with handlePostBind, this compares the model's state with its state when added to
     * the controller, and fails with a message naming the stage.
     */
    override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: RecipeImageViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun onViewAttachedToWindow(holder: RecipeImageViewHolder) {
    }

    override fun unbind(holder: RecipeImageViewHolder) {
        // Clears the image so a recycled holder doesn't keep showing this model's picture while
        // the next one loads.
        holder.binding.imageView.clearImage()
    }

    override fun onVisibilityChanged(dx: Float, dy: Float, totalWidth: Int, totalHeight: Int, holder: RecipeImageViewHolder) {
    }

    override fun onVisibilityStateChanged(position: Int, holder: RecipeImageViewHolder) {
    }

    override fun addTo(t: EpoxyController) {
        // The model is registered with the controller (super.addTo) before the debug validation hook runs.
        super.addTo(t)
        addWithDebugValidation(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is RecipeImageEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (firstMealLabel != other.firstMealLabel) {
            return false
        }
        if (secondMealLabel != other.secondMealLabel) {
            return false
        }
        // onClick counts only by being null or not, as in hashCode. Two models whose lambdas
        // differ but are both set compare equal.
        return if (onClick == null!= (other.onClick == null)) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes each string in turn into the parent hash. The onClick term adds 1 when it is set
        // and 0 when it is null.
        result = (result * 28629151 + imageUrl.hashCode())
        result = (result * 31 + firstMealLabel.hashCode())
        result = (result * 31 + secondMealLabel.hashCode())
        result = (result * 31 + (if (onClick != null) 1 else 0))
        return result
    }

    override fun toString(): String {
        return ("RecipeImageEpoxyModel_{"
                + "url=" + imageUrl
                + ", firstMealLabel=" + firstMealLabel
                + ", secondMealLabel=" + secondMealLabel
                + "}"
                + super.toString())
    }

    override fun id(id: Long): EpoxyModel<RecipeImageViewHolder> {
        super.id(id)
        // Returns this same model, so the caller gets back the object it configured.
        return this
    }
}
