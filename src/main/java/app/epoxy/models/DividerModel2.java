package app.epoxy.models;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Sets no defaults of its own, so every padding, the height and showDivider start as the parent
 * leaves them. All six take part in equality and hashing.
 */
public final class DividerModel2 extends DividerModel implements F_2<DividerModel.DividerHolder> {
    @Override
    public final void t(float percentHeight, float percentWidth, int height, int width, w_2 epoxyHolder) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) epoxyHolder;
    }

    @Override
    public final void B(w_2 epoxyHolder) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) epoxyHolder;
    }

    @Override
    public final void v(w_2 epoxyHolder) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) epoxyHolder;
    }

    @Override
    public final void a(int position, Object object) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) object;
        // Reports a model change made during binding at this position.
        w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) object;
        w(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(t_2 controller) {
        // The controller registers the model first, then d() runs.
        controller.addInternal(this);
        d(controller);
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
    public final y_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final void t(float percentHeight, float percentWidth, int height, int width, Object object) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) object;
    }

    @Override
    public final String toString() {
        return "DividerEpoxyModel_{topPadding=" + this.paddingTop + ", bottomPadding=" + this.paddingBottom + ", startPadding=" + this.paddingStart + ", endPadding=" + this.paddingEnd + ", dividerHeight=" + this.dividerHeight + ", showDivider=" + this.showDivider + "}" + super.toString();
    }

    @Override
    public final void u(int state, Object object) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) object;
    }

    @Override
    public final void v(Object object) {
        DividerModel.DividerHolder holder = (DividerModel.DividerHolder) object;
    }

    @Override
    public final w_2 y() {
        // A new holder per call.
        return new DividerModel.DividerHolder();
    }
}
