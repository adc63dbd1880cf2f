package ui.swap.search;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Adds no state. Two instances are equal exactly when their superclass state is equal.
 */
public final class EmptyFilterModel extends SwapSearchFilterEmptyModel implements F_2<SwapSearchFilterEmptyModel.Holder> {
    @Override
    public final void t(float f, float f2, int i, int i2, w_2 epoxyHolder) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) epoxyHolder;
    }

    @Override
    public final void B(w_2 epoxyHolder) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) epoxyHolder;
    }

    @Override
    public final void v(w_2 epoxyHolder) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) epoxyHolder;
    }

    @Override
    public final void a(int i, Object obj) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) obj;
        w(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) obj;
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
    public final y_2 m(long j) {
        super.m(j);
        return this;
    }

    @Override
    public final void t(float f, float f2, int i, int i2, Object obj) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) obj;
    }

    @Override
    public final String toString() {
        // The printed label differs from the class name. Log searches need this string.
        return "SwapSearchEmptyFilterEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void u(int i, Object obj) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) obj;
    }

    @Override
    public final void v(Object obj) {
        SwapSearchFilterEmptyModel.Holder holder = (SwapSearchFilterEmptyModel.Holder) obj;
    }

    @Override
    public final w_2 y() {
        // Each call returns a new holder instance.
        return new SwapSearchFilterEmptyModel.Holder();
    }
}
