package app.epoxy.models2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Holder-typed callbacks only cast their argument, which throws ClassCastException on a holder of
 * another type.
 */
public final class ExerciseDownloadEpoxyModel_ extends ExerciseDownloadEpoxyModel implements GeneratedModel<ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder> {

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder) epoxyHolder;
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder) object;
        // w is given the position and a message for the case where the model changed during the
        // bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder) object;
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
        if (!(o instanceof ExerciseDownloadEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ExerciseDownloadEpoxyModel exerciseDownloadEpoxyModel = (ExerciseDownloadEpoxyModel_) o;
        exerciseDownloadEpoxyModel.getClass();
        // Float.compare treats 0.0f and -0.0f as different and NaN as equal to itself, unlike ==.
        return Float.compare(exerciseDownloadEpoxyModel.progress, this.progress) == 0;
    }

    @Override
    public final int hashCode() {
        // 0.0f hashes to 0. -0.0f has non-zero bits, which matches equals telling the two zeros
        // apart.
        int hashCode = (super.hashCode() * 28629151) + (this.progress != 0.0f ? Float.floatToIntBits(this.progress) : 0);
        return hashCode;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this subtype, so chained calls keep the generated type.
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object object) {
        ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder) object;
    }

    @Override
    public final void onVisibilityStateChanged(int state, Object object) {
        ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder) object;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExerciseDownloadEpoxyModel_{progress=");
        sb.append(this.progress);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(Object object) {
        ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder) object;
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new ExerciseDownloadEpoxyModel.ExerciseDownloadProgressHolder();
    }
}
