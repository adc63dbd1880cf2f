package ui.swap.search;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Adds only the click listener to the superclass state, and compares it by presence rather than
 * identity.
 */
public final class SwapSeeAllEpoxyModel extends SwapGroupSeeAllModel implements F_2<SwapGroupSeeAllModel.SwapGroupSeeAllHolder> {
    @Override
    public final void t(float f, float f2, int i, int i2, w_2 epoxyHolder) {
        SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder = (SwapGroupSeeAllModel.SwapGroupSeeAllHolder) epoxyHolder;
    }

    @Override
    public final void B(w_2 epoxyHolder) {
        SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder = (SwapGroupSeeAllModel.SwapGroupSeeAllHolder) epoxyHolder;
    }

    @Override
    public final void v(w_2 epoxyHolder) {
        SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder = (SwapGroupSeeAllModel.SwapGroupSeeAllHolder) epoxyHolder;
    }

    @Override
    public final void a(int i, Object obj) {
        SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder = (SwapGroupSeeAllModel.SwapGroupSeeAllHolder) obj;
        w(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder = (SwapGroupSeeAllModel.SwapGroupSeeAllHolder) obj;
        w(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(t_2 controller) {
        controller.addInternal(this);
        d(controller);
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
        // Two different non-null listeners count as equal, so replacing one listener with another
        // keeps the model equal.
        if ((this.onSeeAllClick == null) != (other.onSeeAllClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5. The listener adds 1 when set and 0 when not, so the hash agrees with
        // equals.
        return (super.hashCode() * 28629151) + (this.onSeeAllClick != null ? 1 : 0);
    }

    @Override
    public final y_2 m(long j) {
        super.m(j);
        return this;
    }

    @Override
    public final void t(float f, float f2, int i, int i2, Object obj) {
        SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder = (SwapGroupSeeAllModel.SwapGroupSeeAllHolder) obj;
    }

    @Override
    public final String toString() {
        // The printed label holds no fields, so the listener never appears in it.
        return "SwapSeeAllEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void u(int i, Object obj) {
        SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder = (SwapGroupSeeAllModel.SwapGroupSeeAllHolder) obj;
    }

    @Override
    public final void v(Object obj) {
        SwapGroupSeeAllModel.SwapGroupSeeAllHolder swapGroupSeeAllHolder = (SwapGroupSeeAllModel.SwapGroupSeeAllHolder) obj;
    }

    @Override
    public final w_2 y() {
        // Each call returns a new holder instance.
        return new SwapGroupSeeAllModel.SwapGroupSeeAllHolder();
    }
}
