/*
 * Epoxy model subclass with no attributes of its own: it adds debug checks that the model isn't
 * changed once added, keeps id chainable, and builds equality, hash and text from the base model
 * alone.
 */
package ui.swap.search

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel

class SwapShimmerModel_ : SwapShimmerModel(), GeneratedModel<SwapShimmerModel.SwapShimmerHolder> {

    override fun handlePreBind(
        epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder,
        holder: SwapShimmerModel.SwapShimmerHolder,
        position: Int,
    ) {
        // Fails when the model's state no longer matches what was recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(holder: SwapShimmerModel.SwapShimmerHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the state that the pre- and post-bind checks compare against.
        addWithDebugValidation(controller)
    }

    override fun id(id: CharSequence?): EpoxyModel<SwapShimmerModel.SwapShimmerHolder> {
        super.id(id)
        // Returns this so calls can be chained.
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SwapShimmerModel_) return false
        return super.equals(other)
    }

    /**
     * With no fields of its own, only the base hash counts.
     */
    override fun hashCode(): Int = super.hashCode() * 31

    override fun toString(): String = "SwapShimmerModel_{}" + super.toString()

    override fun createNewHolder(parent: android.view.ViewParent): SwapShimmerModel.SwapShimmerHolder =
        SwapShimmerModel.SwapShimmerHolder()
}
