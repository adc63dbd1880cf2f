/*
 * Epoxy model for one search ingredient row. The fluent setters store the title, image URL and
 * click handler. Epoxy's hooks check that none of these change after the model is added to a
 * controller or while it is bound. equals and hashCode decide whether Epoxy treats an updated
 * model as changed and rebinds the row.
 */
package ingredients.views

import android.view.View
import app.base.UiText
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class SearchIngredientItemModel_ : SearchIngredientModel(), GeneratedModel<SearchIngredientModel.Holder> {

    /**
     * Every setter calls onMutation before writing, so Epoxy can reject a change made after the
     * model was added to a controller.
     */
    fun title(title: UiText.Simple): SearchIngredientItemModel_ = apply { onMutation(); this.title = title }

    fun imageUrl(imageUrl: String): SearchIngredientItemModel_ = apply { onMutation(); this.imageUrl = imageUrl }

    /**
     * A null handler is allowed, and equals tells it apart from a set one.
     */
    fun onClick(onClick: ((View) -> Unit)?): SearchIngredientItemModel_ = apply { onMutation(); this.onClick = onClick }

    override fun handlePostBind(holder: SearchIngredientModel.Holder, position: Int) {
        // Runs after binding and fails if the bind itself changed the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(epoxyViewHolder: EpoxyViewHolder, holder: SearchIngredientModel.Holder, position: Int) {
        // Runs before binding and compares against the state recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the model's state at add time, which the two validate calls above compare
        // against.
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchIngredientItemModel_ || !super.equals(other)) return false
        // onClick is compared only for presence.
        return title == other.title && imageUrl == other.imageUrl && (onClick == null) == (other.onClick == null)
    }

    override fun hashCode(): Int {
        // The hash folds in the same fields that equals compares, so models that are equal hash
        // alike.
        var result = super.hashCode() * 28629151
        result = 31 * result + title.hashCode()
        result = 31 * result + imageUrl.hashCode()
        // onClick counts only as 1 or 0, matching equals, which checks it for presence only.
        return 31 * result + if (onClick != null) 1 else 0
    }

    override fun id(id: Long): EpoxyModel<SearchIngredientModel.Holder> {
        // Returns this model so that a chain of setters keeps working on the same instance.
        super.id(id)
        return this
    }

    override fun toString(): String =
        "SearchIngredientItemModel_{title=$title, imageUrl=$imageUrl}" + super.toString()

    /**
     * Each call builds a new, empty holder.
     */
    override fun createNewHolder(parent: android.view.ViewParent): SearchIngredientModel.Holder = SearchIngredientModel.Holder()
}
