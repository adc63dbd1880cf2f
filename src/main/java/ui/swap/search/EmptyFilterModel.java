package ui.swap.search;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Adds no state. Two instances are equal exactly when their superclass state is equal.
 */
public final class EmptyFilterModel extends SwapSearchFilterEmptyModel implements GeneratedModel<SwapSearchFilterEmptyModel.Holder> {
    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, EpoxyHolder epoxyHolder) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) epoxyHolder;
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Rejects other subclasses of SwapSearchFilterEmptyModel even when their base state
        // matches.
        if (!(obj instanceof EmptyFilterModel) || !super.equals(obj)) {
            return false;
        }
        ((EmptyFilterModel) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4, so the hash is the superclass hash times that factor. Int overflow
        // wraps, which still keeps equal models hashing equal.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) obj;
    }

    @Override
    public final String toString() {
        // The printed label differs from the class name. Log searches need this string.
        return "SwapSearchEmptyFilterEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) obj;
    }

    @Override
    public final void unbind(Object obj) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) obj;
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        // Each call returns a new holder instance.
        return new SwapSearchFilterEmptyModel.Holder();
    }
}
