/*
 * Carries an image slide's URL and meets the controller's model contract. The imageUrl setter
 * records changes through onMutation, addTo registers the model, and the bind hooks check that the
 * state has not changed since it was added. Equality rests on imageUrl alone, so two slides with
 * the same URL count as unchanged and are not rebound. Unbinding clears the image, so a recycled
 * view does not show the previous slide's picture.
 */
package app.quiz.epoxy

import android.view.ViewParent
import app.quiz.epoxy.SlideImageModel.SlideImageHolder
import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

// Concrete model: creates the holder, validates state around binding and implements equality.
class SlideImageEpoxyModel : SlideImageModel(), GeneratedModel<SlideImageHolder> {

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: SlideImageHolder,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(
        objectToBind: SlideImageHolder,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed during the bind call.",
            position
        )
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Clearing is paired with loadImage in SlideImageModel.bind; this override does not call
     * super.unbind.
     */
    override fun unbind(holder: SlideImageHolder) {
        holder.binding.imageView.clearImage()
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        holder: SlideImageHolder
    ) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        totalHeightPx: Int,
        totalWidthPx: Int,
        holder: SlideImageHolder
    ) {
        super.onVisibilityChanged(
            percentVisibleHeight,
            percentVisibleWidth,
            totalHeightPx,
            totalWidthPx,
            holder
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SlideImageEpoxyModel) {
            return false
        }
        val superEqual = super.equals(other)
        if (!superEqual) {
            return false
        }
        if (this.imageUrl != other.imageUrl) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // 28629151 == 31^5
        result = 28629151 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun createNewHolder(parent: ViewParent): SlideImageHolder {
        return SlideImageHolder()
    }

    override fun toString(): String {
        return "SlideImageEpoxyModel_{" +
                "imageUrl=" + imageUrl +
                "}" +
                super.toString()
    }

    /**
     * Returns the base model type, so chaining imageUrl after id(Long) needs the CharSequence
     * overload or a cast.
     */
    override fun id(id: Long): EpoxyModel<SlideImageHolder> {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): SlideImageEpoxyModel {
        super.id(id)
        return this
    }

    /**
     * onMutation runs before the write, so the library can refuse changes to a model that is
     * already added to a controller.
     */
    fun imageUrl(imageUrl: String?): SlideImageEpoxyModel {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }
}
