package app.tracking.epoxy;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Has no fields of its own, so equality and hash depend only on the superclass.
 */
public final class TrackedFoodSingleServingEpoxyModel_ extends TrackedFoodSingleServingModel implements F_2<TrackedFoodSingleServingModel.TrackedFoodSingleServingHolder> {
    @Override
    public final void a(int position, Object holder) {
        w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object holder) {
        w(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(t_2 controller) {
        // The model registers with the controller before d runs on it.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final w_2 y() {
        return new TrackedFoodSingleServingHolder();
    }

    @Override
    public final y_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TrackedFoodSingleServingEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        TrackedFoodSingleServingEpoxyModel_ that = (TrackedFoodSingleServingEpoxyModel_) o;
        // Past the type and superclass checks, any two models of this class are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power, so the hash steps as if four empty fields followed the
        // superclass hash; equal models still get equal hashes.
        int hash = super.hashCode() * 923521;
        return hash;
    }

    @Override
    public final void t(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, w_2 viewHolder) {
    }

    @Override
    public final void B(w_2 viewHolder) {
    }

    @Override
    public final void v(w_2 holder) {
    }

    @Override
    public final void u(int visibilityState, Object object) {
    }

    @Override
    public final void t(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object object) {
    }

    @Override
    public final void v(Object object) {
    }

    @Override
    public final String toString() {
        // Braces are empty as there are no fields of its own to print.
        return "TrackedFoodSingleServingEpoxyModel_{" +
                "}" + super.toString();
    }
}
