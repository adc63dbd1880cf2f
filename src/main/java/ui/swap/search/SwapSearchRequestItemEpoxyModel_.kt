/*
 * Concrete request-row model that controllers add. Its init gives title a default, and unbind
 * clears the click listener and the text. Before and after bind it checks that the model was not
 * mutated after being added. equals and hashCode use title, showHistoryIcon and whether a listener
 * is set, and Epoxy compares these to decide when a row must rebind. The visibility and attach
 * callbacks do nothing.
 */
package ui.swap.search

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel

class SwapSearchRequestItemEpoxyModel_ : SwapSearchRequestItemEpoxyModel(),
    GeneratedModel<SwapSearchRequestItemEpoxyModel.Holder> {

    init {
        // Without this default, equals, hashCode and toString would throw on the uninitialized
        // lateinit title if no title were set.
        title = ""
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: SwapSearchRequestItemEpoxyModel.Holder,
    ) {
    }

    override fun onViewAttachedToWindow(holder: SwapSearchRequestItemEpoxyModel.Holder) {
    }

    override fun unbind(holder: SwapSearchRequestItemEpoxyModel.Holder) {
        // Removing the listener stops a recycled view from invoking the previous model's callback;
        // the history icon keeps whatever visibility bind last set.
        holder.binding.containerPopularRequestItem.setOnClickListener(null)
        holder.binding.titleView.setText("")
    }

    override fun handlePostBind(holder: SwapSearchRequestItemEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: SwapSearchRequestItemEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records this model so the pre- and post-bind validation calls can detect later changes
        // to its state.
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SwapSearchRequestItemEpoxyModel_) return false
        // super.equals covers the base model state, such as the id, before the row's own fields
        // are compared.
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (showHistoryIcon != other.showHistoryIcon) return false
        // The listener only counts by whether it is set
        return (itemClickListener == null) == (other.itemClickListener == null)
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        val result = super.hashCode() * 28629151
        // Example: with the title "ab", the icon shown and a listener set, the result is ((base *
        // 31^5 + "ab".hashCode()) * 31 + 1) * 31 + 1. Int overflow wraps without error.
        return ((result + title.hashCode()) * 31 + (if (showHistoryIcon) 1 else 0)) * 31 +
            (if (itemClickListener != null) 1 else 0)
    }

    override fun id(id: Long): EpoxyModel<SwapSearchRequestItemEpoxyModel.Holder> {
        // Sets the id through the superclass and returns the same instance.
        super.id(id)
        return this
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: SwapSearchRequestItemEpoxyModel.Holder) {
    }

    /**
     * The listener is left out of this text.
     */
    override fun toString(): String =
        "SwapSearchRequestItemEpoxyModel_{title=" + title + ", showHistoryIcon=" + showHistoryIcon + "}" + super.toString()

    /**
     * Each call builds a new Holder and does not use the parent.
     */
    override fun createNewHolder(parent: android.view.ViewParent): SwapSearchRequestItemEpoxyModel.Holder = SwapSearchRequestItemEpoxyModel.Holder()
}
