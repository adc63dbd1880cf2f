/*
 * Epoxy model for a SearchEmptyModel.Holder with no state of its own. It follows the same sequence
 * as the other models here: addTo places it in the controller and records its hashCode, and the
 * pre- and post-bind hooks compare against that value. Visibility, attach and unbind callbacks are
 * empty.
 */
package ui.swap.search;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class EmptySearchModel extends SearchEmptyModel implements GeneratedModel<SearchEmptyModel.Holder> {
    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, SearchEmptyModel.Holder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(SearchEmptyModel.Holder holder) {
    }

    @Override
    public final void unbind(SearchEmptyModel.Holder holder) {
    }

    @Override
    public final void handlePostBind(SearchEmptyModel.Holder holder, int i) {
        // Detects a change made while the model was being bound, by comparing the current hashCode
        // with the one recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, SearchEmptyModel.Holder holder, int i) {
        // Catches mutation between addTo and the bind, and Epoxy throws if the hash differs.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Must follow super.addTo so the recorded hashCode belongs to the model as it was added.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two instances are equal only if both are EmptySearchModel and super.equals agrees.
        if (!(obj instanceof EmptySearchModel) || !super.equals(obj)) {
            return false;
        }
        ((EmptySearchModel) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Derived only from the parent hash, matching equals. A parent hash of 1 yields 923521.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "SwapSearchEmptyEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int i, SearchEmptyModel.Holder holder) {
    }

    @Override
    public final SearchEmptyModel.Holder createNewHolder(android.view.ViewParent parent) {
        // Holder here resolves to SearchEmptyModel.Holder through inheritance, and a fresh one is
        // made per view.
        return new Holder();
    }
}
