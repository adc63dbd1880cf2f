package ui.swap.search;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.y_2;

/**
 * The holder type is SwapBaseModel itself, so every cast below expects a SwapBaseModel.
 */
public final class SwapSelectDishesEmptyEpoxyModel extends SwapBaseModel implements F_2<SwapBaseModel> {
    @Override
    public final void a(int i, Object obj) {
        SwapBaseModel swapBaseModel = (SwapBaseModel) obj;
        w(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        SwapBaseModel swapBaseModel = (SwapBaseModel) obj;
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
        // Only another SwapSelectDishesEmptyEpoxyModel with equal superclass state matches.
        if (!(obj instanceof SwapSelectDishesEmptyEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        ((SwapSelectDishesEmptyEpoxyModel) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4. The hash depends only on the superclass state, just as equals does.
        return super.hashCode() * 923521;
    }

    @Override
    public final y_2 m(long j) {
        super.m(j);
        return this;
    }

    @Override
    public final void t(float f, float f2, int i, int i2, Object obj) {
        SwapBaseModel swapBaseModel = (SwapBaseModel) obj;
    }

    @Override
    public final String toString() {
        return "SwapSelectDishesEmptyEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void u(int i, Object obj) {
        SwapBaseModel swapBaseModel = (SwapBaseModel) obj;
    }

    @Override
    public final void v(Object obj) {
        SwapBaseModel swapBaseModel = (SwapBaseModel) obj;
    }
}
