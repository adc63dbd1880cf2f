/*
 * Subclass of SwapShimmerModel that implements GeneratedModel. It adds Epoxy's state checks around
 * binding and around adding to a controller. handlePreBind and handlePostBind check that the model
 * has not changed since addTo. addTo registers the model with the controller and then calls
 * addWithDebugValidation. equals and hashCode add no fields of their own, and the attach and
 * visibility callbacks do nothing.
 */
package ui.swap.search

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import ui.swap.search.SwapShimmerModel.SwapShimmerHolder

class SwapShimmerGroupModel : SwapShimmerModel(), GeneratedModel<SwapShimmerHolder> {

    override fun unbind(holder: SwapShimmerHolder) {
        // Delegates to the superclass, which stops the shimmer on the bound view.
        super.unbind(holder)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: SwapShimmerHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound." ,
            position
        )
    }

    override fun handlePostBind(objectToBind: SwapShimmerHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun onViewAttachedToWindow(holder: SwapShimmerHolder) {
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        holder: SwapShimmerHolder,
    ) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: SwapShimmerHolder,
    ) {
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // Any object that is not a SwapShimmerGroupModel, including a plain SwapShimmerModel, is
        // never equal, even if the superclass would match it.
        if (other !is SwapShimmerGroupModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }

        return true
    }

    // 31^4
    override fun hashCode(): Int = super.hashCode() * 923521

    /**
     * Returns this typed as SwapShimmerGroupModel, so chained calls keep the subclass type.
     */
    override fun id(id: Long): SwapShimmerGroupModel {
        super.id(id)
        return this
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Each call creates a new holder.
     */
    override fun createNewHolder(parent: ViewParent): SwapShimmerHolder = SwapShimmerHolder()

    override fun toString(): String = "SwapShimmerGroupEpoxyModel_{}" + super.toString();

}
