package epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class SpaceItemDividerEpoxyModel extends ShowErrorContinuation
        implements GeneratedModel<ShowErrorContinuation.ShowErrorHolder> {

    /**
     * The space defaults to -1 and the background to transparent until set.
     */
    public SpaceItemDividerEpoxyModel() {
        spaceResId = -1;
        bgColorResId = android.R.color.transparent;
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

    public final SpaceItemDividerEpoxyModel setSpaceResId(int spaceResId) {
        // q runs before the field changes, so Epoxy can reject edits once the model is bound.
        this.q();
        this.spaceResId = spaceResId;
        return this;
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
        if (!(obj instanceof SpaceItemDividerEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SpaceItemDividerEpoxyModel that = (SpaceItemDividerEpoxyModel) obj;

        // Space, background colour and divider flag all take part; any difference means the model
        // changed.
        if (spaceResId != that.spaceResId) return false;
        if (bgColorResId != that.bgColorResId) return false;
        return showDivider == that.showDivider;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + spaceResId;
        result = 31 * result + bgColorResId;
        // The divider flag adds 1 or 0, matching the boolean check in equals.
        result = 31 * result + (showDivider ? 1 : 0);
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
        return "SpaceItemDividerEpoxyModel_{"
                + "spaceResId=" + spaceResId
                + ", bgColorResId=" + bgColorResId
                + ", showDivider=" + showDivider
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
        return new ShowErrorContinuation.ShowErrorHolder();
    }
}
