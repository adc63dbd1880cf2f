/*
 * Concrete result-card model that controllers add. Its init gives every lateinit string an empty
 * default. unbind clears the image and title of the recycled view, and pre- and post-bind checks
 * catch any change made after the model was added. equals and hashCode use every data field plus
 * whether a listener is set, and Epoxy relies on these to decide when a card must rebind. The
 * visibility and attach callbacks do nothing.
 */
package ui.swap.search

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import app.ui2.clearImage

class SwapSearchResultItemEpoxyModel_ : SwapSearchResultItemEpoxyModel(),
    GeneratedModel<SwapSearchResultItemEpoxyModel.Holder> {

    init {
        // Empty defaults let equals, hashCode and toString run before the caller assigns real
        // values.
        imageUrl = ""
        title = ""
        firstMealLabel = ""
        secondMealLabel = ""
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: SwapSearchResultItemEpoxyModel.Holder,
    ) {
    }

    override fun onViewAttachedToWindow(holder: SwapSearchResultItemEpoxyModel.Holder) {
    }

    override fun unbind(holder: SwapSearchResultItemEpoxyModel.Holder) {
        // Clearing the image before reuse keeps an old picture from showing while the next model's
        // image loads; the meal labels and cooking time are left for the next bind to overwrite.
        holder.binding.imageView.clearImage()
        holder.binding.titleText.setText("")
    }

    override fun handlePostBind(holder: SwapSearchResultItemEpoxyModel.Holder, position: Int) {
        // Fails if bind itself changed a field that counts toward the model's state.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: SwapSearchResultItemEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the model's state on add so that handlePreBind and handlePostBind have a
        // reference to compare against.
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SwapSearchResultItemEpoxyModel_) return false
        // super.equals compares the base model state, such as the id, before the card's fields are
        // checked.
        if (!super.equals(other)) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (firstMealLabel != other.firstMealLabel) return false
        if (secondMealLabel != other.secondMealLabel) return false
        if (cookingTime != other.cookingTime) return false
        // The listener only counts by whether it is set
        return (actionListener == null) == (other.actionListener == null)
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        result = (result + imageUrl.hashCode()) * 31
        result = (result + title.hashCode()) * 31
        result = (result + firstMealLabel.hashCode()) * 31
        // The fields are folded in the order imageUrl, title, firstMealLabel, secondMealLabel,
        // cookingTime, listener flag. For example, cookingTime 0 versus 15 changes the value by 15
        // * 31 before the last step.
        return ((result + secondMealLabel.hashCode()) * 31 + cookingTime) * 31 +
            (if (actionListener != null) 1 else 0)
    }

    override fun id(id: Long): EpoxyModel<SwapSearchResultItemEpoxyModel.Holder> {
        // Sets the id through the superclass and returns the same instance.
        super.id(id)
        return this
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: SwapSearchResultItemEpoxyModel.Holder) {
    }

    override fun toString(): String =
        "SwapSearchResultItemEpoxyModel_{imageUrl=" + imageUrl + ", title=" + title + ", firstMealLabel=" + firstMealLabel +
            ", secondMealLabel=" + secondMealLabel + ", cookingTime=" + cookingTime + "}" + super.toString()

    /**
     * Each call builds a new Holder and does not use the parent.
     */
    override fun createNewHolder(parent: android.view.ViewParent): SwapSearchResultItemEpoxyModel.Holder = SwapSearchResultItemEpoxyModel.Holder()
}
