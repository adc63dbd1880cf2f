/*
 * Epoxy model that binds to a SwapSearchFilterEmptyModel.Holder and adds no fields of its own.
 * Epoxy calls addTo when the model joins a controller, and calls handlePreBind and handlePostBind
 * around each bind. Both hooks check that the model's hashCode still matches the value recorded
 * when it was added. The visibility, attach and unbind callbacks do nothing.
 */
package ui.swap.search;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class EmptyFilterModel extends SwapSearchFilterEmptyModel implements GeneratedModel<SwapSearchFilterEmptyModel.Holder> {
    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, SwapSearchFilterEmptyModel.Holder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(SwapSearchFilterEmptyModel.Holder holder) {
    }

    @Override
    public final void unbind(SwapSearchFilterEmptyModel.Holder holder) {
    }

    @Override
    public final void handlePostBind(SwapSearchFilterEmptyModel.Holder holder, int i) {
        // Epoxy throws here if binding itself changed a field that feeds hashCode.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, SwapSearchFilterEmptyModel.Holder holder, int i) {
        // Epoxy throws if hashCode no longer equals the value captured in addTo, meaning the model
        // was altered after being handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the model is already in the controller when its hashCode is
        // recorded for the later bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality rests on the exact type plus whatever super.equals compares, since this class
        // holds no extra state.
        if (!(obj instanceof EmptyFilterModel) || !super.equals(obj)) {
            return false;
        }
        ((EmptyFilterModel) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Scaling the parent hash keeps hashCode consistent with equals, which adds nothing beyond
        // super.equals. For example, a parent hash of 2 gives 1847042, and int overflow wraps
        // silently.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "SwapSearchEmptyFilterEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int i, SwapSearchFilterEmptyModel.Holder holder) {
    }

    @Override
    public final SwapSearchFilterEmptyModel.Holder createNewHolder(android.view.ViewParent parent) {
        // Every new view gets its own Holder, and the parent argument is not used.
        return new SwapSearchFilterEmptyModel.Holder();
    }
}
