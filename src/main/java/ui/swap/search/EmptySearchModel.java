package ui.swap.search;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Has no fields of its own, so equality and hash come entirely from the superclass.
 */
public final class EmptySearchModel extends SearchEmptyModel implements F_2<SearchEmptyModel.Holder> {
    @Override
    public final void t(float f, float f2, int i, int i2, w_2 epoxyHolder) {
        Holder holder = (Holder) epoxyHolder;
    }

    @Override
    public final void B(w_2 epoxyHolder) {
        Holder holder = (Holder) epoxyHolder;
    }

    @Override
    public final void v(w_2 epoxyHolder) {
        Holder holder = (Holder) epoxyHolder;
    }

    @Override
    public final void a(int i, Object obj) {
        Holder holder = (Holder) obj;
        w(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        Holder holder = (Holder) obj;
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
        // Needs the same class as well as superclass equality. A model of another class with equal
        // base state never matches.
        if (!(obj instanceof EmptySearchModel) || !super.equals(obj)) {
            return false;
        }
        ((EmptySearchModel) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4. With no fields of its own, the hash is the superclass hash scaled, so
        // equal models hash equal.
        return super.hashCode() * 923521;
    }

    @Override
    public final y_2 m(long j) {
        super.m(j);
        return this;
    }

    @Override
    public final void t(float f, float f2, int i, int i2, Object obj) {
        Holder holder = (Holder) obj;
    }

    @Override
    public final String toString() {
        // The printed name differs from this class name and is not taken from getClass.
        return "SwapSearchEmptyEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void u(int i, Object obj) {
        Holder holder = (Holder) obj;
    }

    @Override
    public final void v(Object obj) {
        Holder holder = (Holder) obj;
    }

    @Override
    public final w_2 y() {
        return new Holder();
    }
}
