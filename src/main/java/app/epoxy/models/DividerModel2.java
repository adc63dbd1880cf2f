package app.epoxy.models;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Sets no defaults of its own, so every padding, the height and showDivider start as the parent
 * leaves them. All six take part in equality and hashing.
 */
public final class DividerModel2 extends DividerModel implements GeneratedModel<DividerModel.DividerHolder> {
    @Override
    public final void onVisibilityChanged(float percentHeight, float percentWidth, int height, int width, EpoxyHolder epoxyHolder) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) epoxyHolder;
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) object;
        // Reports a model change made during binding at this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The controller registers the model first, then d() runs.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DividerModel2) || !super.equals(obj)) {
            return false;
        }
        DividerModel other = (DividerModel2) obj;
        other.getClass();
        // All six fields must match. Any field added to DividerModel must be added here and in
        // hashCode, or diffing will treat changed dividers as the same.
        if (this.paddingTop != other.paddingTop || this.paddingBottom != other.paddingBottom || this.paddingStart != other.paddingStart || this.paddingEnd != other.paddingEnd || this.dividerHeight != other.dividerHeight || this.showDivider != other.showDivider) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with 31 in the same order as equals. Example with all zeros and
        // showDivider true: h*28629151*31^5 + 1. Overflow wraps.
        return (((((super.hashCode() * 28629151 + this.paddingTop) * 31 + this.paddingBottom) * 31 + this.paddingStart) * 31 + this.paddingEnd) * 31 + this.dividerHeight) * 31 + (this.showDivider ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentHeight, float percentWidth, int height, int width, Object object) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) object;
    }

    @Override
    public final String toString() {
        return "DividerEpoxyModel_{topPadding=" + this.paddingTop + ", bottomPadding=" + this.paddingBottom + ", startPadding=" + this.paddingStart + ", endPadding=" + this.paddingEnd + ", dividerHeight=" + this.dividerHeight + ", showDivider=" + this.showDivider + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int state, Object object) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) object;
    }

    @Override
    public final void unbind(Object object) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) object;
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        // A new holder per call.
        return new DividerModel.DividerHolder();
    }
}
