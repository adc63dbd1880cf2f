/*
 * Concrete model that Epoxy uses for IngredientSwapItemBaseModel. It sets defaults so the lateinit
 * attributes can be read before any setter runs, and clears the image and title on unbind. Around
 * each bind it checks that the model was not changed after being added to a controller. equals and
 * hashCode cover the same attributes, so Epoxy's diffing can tell when a row needs rebinding.
 */
package ingredients.views

import android.view.ViewParent
import app.base.UiText
import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import ingredients.views.IngredientSwapItemBaseModel.IngredientSwapHolder

class IngredientSwapItemEpoxyModel : IngredientSwapItemBaseModel(), GeneratedModel<IngredientSwapHolder> {

    /**
     * With these defaults, a model with no URL set reaches the placeholder branch of bind instead
     * of throwing on an uninitialised field.
     */
    init {
        imageUrl = ""
        title = UiText.Simple()
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleTop: Int, visibleBottom: Int, holder: IngredientSwapHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: IngredientSwapHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    /**
     * This override is empty and does not call super, so nothing happens on attach.
     */
    override fun onViewAttachedToWindow(holder: IngredientSwapHolder) {
    }

    override fun unbind(holder: IngredientSwapHolder) {
        with(holder.binding) {
            // Clearing the image and title on unbind keeps a recycled view from briefly showing
            // the previous row's content.
            imageView.clearImage()
            ingredientTitleView.text = ""
        }
        super.unbind(holder)
    }

    override fun handlePostBind(holder: IngredientSwapHolder, position: Int) {
        // Fails with this message and position if the model's state differs from what was recorded
        // when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: IngredientSwapHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the model's state when it is added, which gives the pre-bind and post-bind
        // checks their baseline.
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IngredientSwapItemEpoxyModel) return false
        if (!super.equals(other)) return false

        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (selected != other.selected) return false
        // Only whether onClick is null is compared, not the lambda itself. Replacing one callback
        // with another is therefore not a change and causes no rebind.
        if ((onClick == null) != (other.onClick == null)) return false

        return true
    }

    override fun hashCode(): Int {
        // 31^4
        var result = super.hashCode() * 923521
        // Each field is folded in by multiplying by 31, mirroring the fields compared in equals.
        // onClick adds only 1 or 0, matching its null-only comparison.
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + if (selected) 1 else 0
        result = 31 * result + if (onClick != null) 1 else 0
        return result
    }

    override fun toString(): String {
        // onClick is left out of the string; only the three data attributes appear.
        return "IngredientSwapItemEpoxyModel_{" +
                "imageUrl=" + imageUrl +
                ", title=" + title +
                ", selected=" + selected +
                "}" + super.toString()
    }

    /**
     * Sets the id through the base class and returns this same model so calls can be chained.
     */
    override fun id(id: Long): EpoxyModel<IngredientSwapHolder> {
        super.id(id)
        return this
    }

    /**
     * A fresh holder is made for each view, and the parent is not used.
     */
    override fun createNewHolder(parent: ViewParent): IngredientSwapHolder = IngredientSwapHolder()
}
