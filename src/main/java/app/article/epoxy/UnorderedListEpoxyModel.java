package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for an unordered list; equals compares the items and whether a listener is present.
 */
public final class UnorderedListEpoxyModel extends UnorderedListModel implements GeneratedModel<UnorderedListModel.UnorderedListHolder> {

    public UnorderedListEpoxyModel() {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        UnorderedListModel.UnorderedListHolder holder = (UnorderedListModel.UnorderedListHolder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        UnorderedListModel.UnorderedListHolder holder = (UnorderedListModel.UnorderedListHolder) epoxyHolder;
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        UnorderedListModel.UnorderedListHolder holder = (UnorderedListModel.UnorderedListHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        UnorderedListModel.UnorderedListHolder holder = (UnorderedListModel.UnorderedListHolder) object;
        // Checks that the model was not changed during binding; the position is used in the error.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        UnorderedListModel.UnorderedListHolder holder = (UnorderedListModel.UnorderedListHolder) object;
        // Checks that the model was not changed between being added to the controller and being
        // bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is added to the controller first, then d runs.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof UnorderedListEpoxyModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            UnorderedListEpoxyModel that = (UnorderedListEpoxyModel)o;
            boolean thisContentSet = this.items != null;
            boolean thatContentSet = that.items != null;
            if (thisContentSet != thatContentSet) {
                return false;
            } else if (this.items != null && !this.items.equals(that.items)) {
                return false;
            } else {
                // Swapping one non-null listener for another leaves the models equal, so no rebind
                // happens.
                if (this.linkClickListener == null != (that.linkClickListener == null)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power
        int result = super.hashCode() * 923521;
        result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
        // Only presence of the listener is hashed, to keep hashCode consistent with equals.
        result = 31 * result + (this.linkClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        UnorderedListModel.UnorderedListHolder holder = (UnorderedListModel.UnorderedListHolder) object;
    }

    @Override
    public final String toString() {
        return "UnorderedListEpoxyModel_{content=" + this.items + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        UnorderedListModel.UnorderedListHolder holder = (UnorderedListModel.UnorderedListHolder) object;
    }

    @Override
    public final void unbind(Object object) {
        UnorderedListModel.UnorderedListHolder holder = (UnorderedListModel.UnorderedListHolder) object;
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new UnorderedListModel.UnorderedListHolder();
    }
}
