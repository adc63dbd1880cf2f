/*
 * Adds Epoxy bookkeeping to ExerciseMediaPlaceholderModel without adding any fields. It checks at
 * bind time that the model did not change after being added to a controller, and its addTo also
 * runs debug validation. Its equals and hashCode defer to Epoxy's base state alone, so two
 * placeholders with the same base state are equal. The lifecycle hooks only cast the holder.
 */
package app.epoxy.models2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class ExerciseMediaPlaceholderEpoxyModel_ extends ExerciseMediaPlaceholderModel implements GeneratedModel<ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder> {

    @Override
    public final void onViewAttachedToWindow(ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder epoxyHolder) {
        ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder object, int position) {
        ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder) object;
        // Fails with this message if the model changed while being bound, compared with the state
        // recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder object, int position) {
        ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder) object;
        // The same check made before binding, for changes made between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The superclass adds the model to the controller first, and the debug validation then
        // runs for that controller.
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
            // With no fields of its own, the superclass result decides: once this point is
            // reached, the other object is equal.
            return false;
        }
        ((ExerciseMediaPlaceholderEpoxyModel_) o).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Scales the superclass hash by a fixed factor and adds nothing else, so equal base state
        // gives equal hashes. For example, a superclass hash of 1 gives 923521.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder object) {
        ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder) object;
    }

    @Override
    public final void onVisibilityStateChanged(int state, ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder object) {
        ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder) object;
    }

    @Override
    public final String toString() {
        // Prints ExerciseMediaPlaceholderEpoxyModel_{} followed by the superclass's string.
        return "ExerciseMediaPlaceholderEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void unbind(ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder object) {
        ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder holder = (ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder) object;
    }

    @Override
    public final ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder createNewHolder(android.view.ViewParent parent) {
        // Returns a fresh holder on each call; the parent is not used.
        return new ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder();
    }
}
