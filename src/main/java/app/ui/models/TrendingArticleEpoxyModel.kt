/*
 * Concrete article model that Epoxy can add to a controller. It gives the lateinit text fields
 * empty defaults, clears the cover on unbind, and checks during binding that the model was not
 * mutated after being added. equals and hashCode compare itemId, image, titleText and labelText,
 * but for onClick only whether it is present. So two models that differ only in their callback
 * instance count as equal in Epoxy's diffing.
 */
package app.ui.models

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.ui2.clearImage

class TrendingArticleEpoxyModel : TrendingArticleModelBase(),
    GeneratedModel<TrendingArticleModelBase.TrendingArticleHolder> {

    /**
     * Gives the lateinit attributes a value so that equals, hashCode and toString do not throw on
     * a model whose attributes were never set.
     */
    init {
        itemId = "";
        titleText = ""
        labelText = ""
    }

    override fun unbind(holder: TrendingArticleHolder) {

        super.unbind(holder)
        // Runs clearImage on the cover after the base unbind, before the holder is reused for
        // another model.
        holder.binding.cover.clearImage()
    }
    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: TrendingArticleHolder
    ) {
        super.onVisibilityChanged(
            percentVisibleHeight,
            percentVisibleWidth,
            visibleHeight,
            visibleWidth,
            view
        )
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: TrendingArticleHolder) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: TrendingArticleHolder,
        position: Int
    ) {
        // Both bind hooks call validateStateHasNotChangedSinceAdded, which compares the model
        // against the state recorded by addWithDebugValidation in addTo and throws with the given
        // message if it changed.
        throwIfStateChanged(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun handlePostBind(
        objectToBind: TrendingArticleHolder,
        position: Int
    ) {
        throwIfStateChanged(position, "The model was changed during the bind call.")
    }

    private fun throwIfStateChanged(
        position: Int, description: String
    ) {
        validateStateHasNotChangedSinceAdded(description, position)
    }

    override fun addTo(modelBuilder: EpoxyController) {
        super.addTo(modelBuilder)
        // Records the model's state at the moment it is added, so the pre- and post-bind hooks can
        // detect later mutation.
        addWithDebugValidation(modelBuilder)
    }

    override fun createNewHolder(parent: ViewParent): TrendingArticleHolder =
        TrendingArticleHolder()

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TrendingArticleEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (itemId != other.itemId) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (titleText != null && !titleText.equals(other.titleText)) {
            return false
        } else if (titleText == null && other.titleText != null) {
            return false
        }
        if (labelText != other.labelText) {
            return false
        }

        // Compares only whether each side has a callback, so replacing one lambda with another
        // leaves the models equal.
        if ((onClick == null) != (other.onClick == null)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // 28629151 == 31^5: the super hash followed by four empty listener slots
        result = 28629151 * result + itemId.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + (titleText?.hashCode() ?: 0)
        result = 31 * result + labelText.hashCode()
        // Mirrors equals: onClick contributes 1 or 0 and never the lambda's own hash, so models
        // that are equal also hash equally.
        result = 31 * result + if (onClick != null) 1 else 0
        return result
    }

    override fun toString(): String {
        return "TrendingArticleEpoxyModel_{" +
                "itemId=" + itemId +
                ", image=" + image +
                ", titleText=" + titleText +
                ", labelText=" + labelText +
                "}" +
                super.toString()
    }

    override fun onViewDetachedFromWindow(holder: TrendingArticleHolder) {
        super.onViewDetachedFromWindow(holder)

    }


    /**
     * Returns the concrete type so that chained builder calls keep access to this class's members.
     */
    override fun id(id: Long): TrendingArticleEpoxyModel {
        super.id(id)
        return this
    }


}
