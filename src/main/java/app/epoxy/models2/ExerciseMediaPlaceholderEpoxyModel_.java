package app.epoxy.models2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * This model adds no fields, so equality and hashing depend only on the base model.
 */
public final class ExerciseMediaPlaceholderEpoxyModel_ extends ExerciseMediaPlaceholderEpoxyModel implements GeneratedModel<ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder> {

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder) epoxyHolder;
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder) object;
        // w is given the position and a message for the case where the model changed during the
        // bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // The model is registered with the controller before d runs with that controller.
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseMediaPlaceholderEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ((ExerciseMediaPlaceholderEpoxyModel_) o).getClass();
        // Beyond the type check and super.equals there is nothing to compare, so any two instances
        // with equal base state are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4; multiplying the base hash keeps it consistent with equals, which uses
        // only base state.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this subtype, so chained calls keep the generated type.
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object object) {
        ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder) object;
    }

    @Override
    public final void onVisibilityStateChanged(int state, Object object) {
        ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder) object;
    }

    @Override
    public final String toString() {
        return "ExerciseMediaPlaceholderEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder) object;
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new ExerciseMediaPlaceholderEpoxyModel.ExerciseMediaPlaceholderHolder();
    }
}
