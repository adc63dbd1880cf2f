/*
 * Each builder method calls onMutation before writing its field and returns the model, so calls
 * chain and Epoxy can detect a change made after the model was added. equals and hashCode compare
 * the attributes, so diffing reuses unchanged rows. The pre- and post-bind hooks check that no
 * attribute changed between adding and binding, or during bind. unbind clears the image before the
 * holder is reused.
 */
package app.ui.models

import android.view.ViewParent
import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/** The model Epoxy's processor generates for [CategoryEpoxyModel]: one builder method per attribute. */
class CategoryEpoxyModel_ : CategoryEpoxyModel(), GeneratedModel<CategoryEpoxyModel.CategoryHolder> {

    init {
        // title is lateinit in the base class; setting it here keeps bind, equals and hashCode
        // from reading it uninitialised when the builder never sets it.
        title = ""
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun createNewHolder(parent: ViewParent): CategoryEpoxyModel.CategoryHolder = CategoryEpoxyModel.CategoryHolder()

    override fun unbind(holder: CategoryEpoxyModel.CategoryHolder) {
        super.unbind(holder)
        holder.image.clearImage()
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: CategoryEpoxyModel.CategoryHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position,
        )
    }

    override fun handlePostBind(objectToBind: CategoryEpoxyModel.CategoryHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: CharSequence?): CategoryEpoxyModel_ {
        super.id(id)
        return this
    }

    fun title(title: String): CategoryEpoxyModel_ { onMutation(); this.title = title; return this }

    fun imageUrl(imageUrl: String?): CategoryEpoxyModel_ { onMutation(); this.imageUrl = imageUrl; return this }

    fun onItemClickListener(onItemClickListener: (() -> Unit)?): CategoryEpoxyModel_ {
        onMutation()
        this.onItemClickListener = onItemClickListener
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CategoryEpoxyModel_ || !super.equals(other)) return false
        // Listeners count only by being set or not, so two models that differ only in their lambda
        // compare equal; hashCode mirrors this with 1 or 0.
        return title == other.title && imageUrl == other.imageUrl &&
            (onItemClickListener == null) == (other.onItemClickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + if (onItemClickListener != null) 1 else 0
        return result
    }

    override fun toString(): String = "CategoryEpoxyModel_{title=$title, imageUrl=$imageUrl}" + super.toString()
}
