package epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class WeightHistoryMonthYearEpoxyModel extends HistoryMonthModel
        implements GeneratedModel<HistoryMonthModel.HistoryMonthHolder> {

    /**
     * Starts with an empty month-year string, not null.
     */
    public WeightHistoryMonthYearEpoxyModel() {
        monthYear = "";
    }

    @Override
    public final void t(
            float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    }

    @Override
    public final void B(EpoxyHolder holder) {
    }

    @Override
    public final void v(EpoxyHolder holder) {
    }

    @Override
    public final void a(int position, Object object) {
        // Runs when the model changes while being bound; w reports it with the adapter position.
        w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        w(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController controller) {
        // Registers this model with the controller before d runs.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WeightHistoryMonthYearEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        WeightHistoryMonthYearEpoxyModel that = (WeightHistoryMonthYearEpoxyModel) obj;

        // A null monthYear equals only another null; otherwise String equality decides.
        return monthYear != null ? monthYear.equals(that.monthYear) : that.monthYear == null;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (monthYear != null ? monthYear.hashCode() : 0);
        return result;
    }

    @Override
    public final EpoxyModel m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final void t(
            float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, Object holder) {
    }

    @Override
    public final String toString() {
        // Lists only monthYear, then the superclass text.
        return "WeightHistoryMonthYearEpoxyModel_{"
                + "monthYear=" + monthYear
                + "}"
                + super.toString();
    }

    @Override
    public final void u(int visibilityState, Object holder) {
    }

    @Override
    public final void v(Object holder) {
    }

    @Override
    public final EpoxyHolder y() {
        return new HistoryMonthModel.HistoryMonthHolder();
    }
}
