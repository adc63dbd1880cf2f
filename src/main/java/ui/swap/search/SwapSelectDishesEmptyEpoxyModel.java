/*
 * Epoxy model over SwapBaseModel that adds no state. Its callbacks receive a SwapBaseModel as the
 * bound object. addTo places the model in a controller and records its hashCode, handlePreBind and
 * handlePostBind compare against that recorded value, and the visibility and unbind callbacks are
 * empty.
 */
package ui.swap.search;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class SwapSelectDishesEmptyEpoxyModel extends SwapBaseModel implements GeneratedModel<SwapBaseModel> {
    @Override
    public final void handlePostBind(SwapBaseModel swapBaseModel, int i) {
        // Throws if binding altered anything super.hashCode depends on.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, SwapBaseModel swapBaseModel, int i) {
        // Throws if the parent's hashed state changed after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Comes after super.addTo so the recorded hash matches the model as it sits in the
        // controller.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal only to another SwapSelectDishesEmptyEpoxyModel that super.equals accepts.
        if (!(obj instanceof SwapSelectDishesEmptyEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        ((SwapSelectDishesEmptyEpoxyModel) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Relies solely on the parent hash, matching equals. A parent hash of 3 gives 2770563.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, SwapBaseModel swapBaseModel) {
    }

    @Override
    public final String toString() {
        // Has no own fields to print, so only the prefix and the parent's string appear.
        return "SwapSelectDishesEmptyEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int i, SwapBaseModel swapBaseModel) {
    }

    @Override
    public final void unbind(SwapBaseModel swapBaseModel) {
    }
}
