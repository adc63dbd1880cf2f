/*
 * Hand-written counterpart of an Epoxy-generated model for ImageModel: it adds a chainable url
 * setter and debug checks that the model is not mutated after being added to a controller. Its
 * equals and hashCode include url, so Epoxy diffing and those checks both see a changed URL.
 */
package app.article.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class GeneratedImageModel : ImageModel(), GeneratedModel<ImageModel.ImageHolder> {

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: ImageModel.ImageHolder,
        position: Int
    ) {
        // Runs before binding and compares the model's current hashCode, which includes url, with
        // the state addWithDebugValidation recorded.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(objectToBind: ImageModel.ImageHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the model's state on the controller so the pre-bind and post-bind checks have a
        // baseline to compare against.
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): GeneratedImageModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): GeneratedImageModel {
        super.id(id)
        return this
    }

    fun url(url: String): GeneratedImageModel {
        // onMutation must come before the write so Epoxy can reject a change to a model that is
        // already added to a controller.
        onMutation()
        this.url = url
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GeneratedImageModel) return false
        if (!super.equals(other)) return false
        if (url != other.url) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Base hash spread by 31^5 before the url is added
        val result = super.hashCode() * 28629151
        return result + url.hashCode()
    }

    override fun toString(): String {
        return "ImageEpoxyModel_{" +
            "url=" + url +
            "}" +
            super.toString()
    }

    override fun createNewHolder(parent: android.view.ViewParent): ImageModel.ImageHolder {
        return ImageModel.ImageHolder()
    }
}
