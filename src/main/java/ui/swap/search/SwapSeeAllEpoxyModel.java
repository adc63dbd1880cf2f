/*
 * Epoxy model bound to SwapGroupSeeAllModel.SwapGroupSeeAllHolder whose only compared state is
 * whether onSeeAllClick is set. Replacing one non-null click handler with another therefore
 * changes neither equality nor hashCode, and the bind-time hash checks do not flag it. Visibility,
 * attach and unbind callbacks do nothing.
 */
package ui.swap.search;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class SwapSeeAllEpoxyModel extends SwapGroupSeeAllModel implements GeneratedModel<SwapGroupSeeAllModel.SwapGroupSeeAllHolder> {
    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder) {
    }

    @Override
    public final void onViewAttachedToWindow(SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder) {
    }

    @Override
    public final void unbind(SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder) {
    }

    @Override
    public final void handlePostBind(SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder, int i) {
        // Fails only if binding switched onSeeAllClick between null and non-null, or changed state
        // compared by the parent.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder, int i) {
        // Catches a change in the handler's presence, or in parent state, made after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Must follow super.addTo so the hash is recorded for the model as added.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SwapSeeAllEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        SwapSeeAllEpoxyModel other = (SwapSeeAllEpoxyModel) obj;
        other.getClass();
        // Handlers are compared by presence only, never by identity.
        if ((this.onSeeAllClick == null) != (other.onSeeAllClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds 1 when a click handler is set. A parent hash of 0 with a handler gives 1, and
        // without one gives 0.
        return (super.hashCode() * 28629151) + (this.onSeeAllClick != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        // Prints no fields of its own, only the parent's string form after the prefix.
        return "SwapSeeAllEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int i, SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder) {
    }

    @Override
    public final SwapGroupSeeAllModel.SwapGroupSeeAllHolder createNewHolder(android.view.ViewParent parent) {
        // One new holder per view, and the parent argument is ignored.
        return new SwapGroupSeeAllModel.SwapGroupSeeAllHolder();
    }
}
