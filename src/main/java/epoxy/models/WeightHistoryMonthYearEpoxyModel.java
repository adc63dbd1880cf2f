/*
 * Epoxy model for a weight-history heading that shows one label string. The constructor starts the
 * label empty, and equals, hashCode and toString use only that label on top of the superclass.
 * addTo records the model for debug validation, and the pre- and post-bind hooks then check that
 * the label and superclass state did not change since. The visibility, attach and unbind hooks do
 * nothing.
 */
package epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class WeightHistoryMonthYearEpoxyModel extends HistoryMonthModel
        implements GeneratedModel<HistoryMonthModel.HistoryMonthHolder> {

    public WeightHistoryMonthYearEpoxyModel() {
        // An empty default keeps a fresh model out of the null branches. "" hashes to 0, as null
        // does, though the two are not equal.
        label = "";
    }

    @Override
    public final void onVisibilityChanged(
            float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, HistoryMonthModel.HistoryMonthHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(HistoryMonthModel.HistoryMonthHolder holder) {
    }

    @Override
    public final void unbind(HistoryMonthModel.HistoryMonthHolder holder) {
    }

    @Override
    public final void handlePostBind(HistoryMonthModel.HistoryMonthHolder object, int position) {
        // Fails with this message if the label changed while the view was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, HistoryMonthModel.HistoryMonthHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the bind checks compare against the label the controller
        // took.
        addWithDebugValidation(controller);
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

        // A null label equals only another null; otherwise String equality decides.
        return label != null ? label.equals(that.label) : that.label == null;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Example: a label of "" contributes 0, so the result is super.hashCode() times 31^5,
        // wrapping on int overflow.
        result = result + (label != null ? label.hashCode() : 0);
        return result;
    }

    /**
     * Typed as EpoxyModel, so chaining after id(long) needs a cast back to this model.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // Lists only label, then the superclass text.
        return "WeightHistoryMonthYearEpoxyModel_{"
                + "monthYear=" + label
                + "}"
                + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, HistoryMonthModel.HistoryMonthHolder holder) {
    }

    @Override
    public final HistoryMonthModel.HistoryMonthHolder createNewHolder(android.view.ViewParent parent) {
        // Returns a fresh, empty holder for each new view.
        return new HistoryMonthModel.HistoryMonthHolder();
    }
}
