package epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class VerticalInfoItemEpoxyModel extends ExerciseMapper
        implements GeneratedModel<ExerciseMapper.ExerciseHolder> {

    /**
     * Title and value start as empty strings, not null.
     */
    public VerticalInfoItemEpoxyModel() {
        title = "";
        value = "";
    }

    @Override
    public final void onVisibilityChanged(
            float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ExerciseMapper.ExerciseHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(ExerciseMapper.ExerciseHolder holder) {
    }

    @Override
    public final void unbind(ExerciseMapper.ExerciseHolder holder) {
    }

    @Override
    public final void handlePostBind(ExerciseMapper.ExerciseHolder object, int position) {
        // Runs when the model changes while being bound; w reports it with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ExerciseMapper.ExerciseHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Registers this model with the controller before d runs.
        super.addTo(controller);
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
        // actionRouter is compared by its own equals, so a router without value equality makes
        // each new instance look changed.
        return actionRouter != null ? actionRouter.equals(that.actionRouter) : that.actionRouter == null;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (actionRouter != null ? actionRouter.hashCode() : 0);
        return result;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // actionRouter takes part in equals and hashCode but is not printed.
        return "VerticalInfoItemEpoxyModel_{"
                + "title=" + title
                + ", value=" + value
                + "}"
                + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ExerciseMapper.ExerciseHolder holder) {
    }

    @Override
    public final ExerciseMapper.ExerciseHolder createNewHolder(android.view.ViewParent parent) {
        return new ExerciseMapper.ExerciseHolder();
    }
}
