/*
 * Completes BadgeModel as a concrete Epoxy model, adding debug validation hooks, value equality
 * and hashing over the badge fields, a readable toString and holder creation. Epoxy records the
 * model's hashCode when it is added to a controller and checks it again before and after bind. For
 * that reason, equals and hashCode must cover every field that bind reads. Unbind clears the badge
 * image, and the two visibility callbacks do nothing.
 */
package epoxy.models

import android.view.ViewParent
import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class BadgeEpoxyModel : BadgeModel(), GeneratedModel<BadgeModel.BadgeHolder> {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Registers the model for debug validation, so later mutation can be caught by the checks
        // in the bind hooks.
        addWithDebugValidation(controller)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: BadgeModel.BadgeHolder, position: Int) {
        // Fails when a field changed after addTo, because the controller's diff would then
        // describe a different model than the one being bound.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(objectToBind: BadgeModel.BadgeHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun unbind(holder: BadgeModel.BadgeHolder) {
        // Drops the image loaded in bind, so the holder holds no badge image when it is next
        // bound.
        holder.binding.badgeImageView.clearImage()
    }

    /**
     * Overridden only to narrow the return type, so chained calls keep the BadgeEpoxyModel type.
     */
    override fun id(id: Long): BadgeEpoxyModel {
        super.id(id)
        return this
    }

    override fun toString(): String = buildString {
        append("BadgeEpoxyModel_{")
        append("badgeId=")
        append(this@BadgeEpoxyModel.badgeId)
        append(", ")
        append("name=")
        append(this@BadgeEpoxyModel.name)
        append(", ")
        append("imageUrl=")
        append(this@BadgeEpoxyModel.imageUrl)
        append(", ")
        append("completed=")
        append(this@BadgeEpoxyModel.completed)
        append(", ")
        append("progress=")
        append(this@BadgeEpoxyModel.progress)
        append(", ")
        append("progressColor=")
        append(this@BadgeEpoxyModel.progressColor)
        append(", ")
        append("progressBgColor=")
        append(this@BadgeEpoxyModel.progressBgColor)
        append("}")
        append(super.toString())
    }

    override fun createNewHolder(parent: ViewParent): BadgeModel.BadgeHolder {
        return BadgeModel.BadgeHolder()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeEpoxyModel) return false
        if (!super.equals(other)) return false
        if (badgeId != other.badgeId) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (completed != other.completed) return false
        // Progress is compared with compareTo rather than ==, which keeps equality in step with
        // the bit-based hash below.
        if (progress.compareTo(other.progress) != 0) return false
        if (progressColor != other.progressColor) return false
        if (progressBgColor != other.progressBgColor) return false
        // Only whether a click handler is set counts, so replacing one lambda with another is not
        // treated as a change.
        if ((onBadgeClick == null) != (other.onBadgeClick == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 923521 // 31^4
        result = 31 * result + badgeId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (if (completed) 1 else 0)
        // Zero progress adds 0; any other value mixes in its raw float bits.
        result = 31 * result + if (progress != 0f) progress.toBits() else 0
        result = 31 * result + progressColor
        result = 31 * result + progressBgColor
        result = 31 * result + (if (onBadgeClick != null) 1 else 0)
        return result
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: BadgeModel.BadgeHolder,
    ) {
    }

    override fun onVisibilityStateChanged(state: Int, view: BadgeModel.BadgeHolder) {
    }
}
