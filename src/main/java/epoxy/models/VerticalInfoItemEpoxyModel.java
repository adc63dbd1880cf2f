/*
 * Epoxy model for a vertical info row made of a title string, a value string and an onClick
 * object. The constructor starts both strings empty, and equals and hashCode compare title, value
 * and onClick, so Epoxy's diff rebinds when any of them changes. addTo records the model for debug
 * validation, and the pre- and post-bind hooks use that record to detect changes since adding. The
 * other view hooks do nothing.
 */
package epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class VerticalInfoItemEpoxyModel extends InfoItemVerticalBaseModel
        implements GeneratedModel<InfoItemVerticalBaseModel.InfoItemVerticalHolder> {

    public VerticalInfoItemEpoxyModel() {
        // Empty defaults keep title and value out of the null branches in equals and hashCode. An
        // empty string hashes to 0, the same as null, though the two are not equal.
        title = "";
        value = "";
    }

    @Override
    public final void onVisibilityChanged(
            float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, InfoItemVerticalBaseModel.InfoItemVerticalHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(InfoItemVerticalBaseModel.InfoItemVerticalHolder holder) {
    }

    @Override
    public final void unbind(InfoItemVerticalBaseModel.InfoItemVerticalHolder holder) {
    }

    @Override
    public final void handlePostBind(InfoItemVerticalBaseModel.InfoItemVerticalHolder object, int position) {
        // Both bind checks compare against the state recorded by addWithDebugValidation in addTo,
        // so any setter run after adding makes them fail.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, InfoItemVerticalBaseModel.InfoItemVerticalHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the recorded state is the one the controller took.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VerticalInfoItemEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VerticalInfoItemEpoxyModel that = (VerticalInfoItemEpoxyModel) obj;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        // onClick is compared by its own equals, so a router without value equality makes
        // each new instance look changed.
        return onClick != null ? onClick.equals(that.onClick) : that.onClick == null;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Example: with super.hashCode() 0 and title and value both "", those steps contribute 0,
        // so the result is just onClick's hashCode, or 0 when onClick is null.
        result = result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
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
        // onClick takes part in equals and hashCode but is not printed.
        return "VerticalInfoItemEpoxyModel_{"
                + "title=" + title
                + ", value=" + value
                + "}"
                + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, InfoItemVerticalBaseModel.InfoItemVerticalHolder holder) {
    }

    @Override
    public final InfoItemVerticalBaseModel.InfoItemVerticalHolder createNewHolder(android.view.ViewParent parent) {
        // Returns a fresh, empty holder for each new view.
        return new InfoItemVerticalBaseModel.InfoItemVerticalHolder();
    }
}
