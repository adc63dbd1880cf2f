/*
 * Adds Epoxy bookkeeping on top of ExerciseDownloadProgressModel. It supplies a chainable progress
 * setter that runs the mutation check, and bind-time checks that the model did not change after
 * being added to a controller. Its equals and hashCode cover Epoxy's base state plus the progress
 * value, which decides whether a row is rebound. The remaining lifecycle overrides only cast the
 * holder.
 */
package app.epoxy.models2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class ExerciseDownloadEpoxyModel_ extends ExerciseDownloadProgressModel implements GeneratedModel<ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder> {

    @Override
    public final void onViewAttachedToWindow(ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder epoxyHolder) {
        ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder object, int position) {
        ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder) object;
        // Fails with this message if the model changed during binding, judged against the state
        // recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder object, int position) {
        ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder) object;
        // The same check made before binding, for changes made after adding but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // The superclass adds the model first, and the debug validation then checks it against
        // this controller.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public ExerciseDownloadEpoxyModel_ progress(float progress) {
        // Epoxy's mutation check runs before the value is stored, so a model that may no longer
        // change is rejected unaltered. Returning this allows chains such as progress(0.5f).id(1).
        onMutation();
        setProgress(progress);
        return this;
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
        ExerciseDownloadProgressModel exerciseDownloadEpoxyModel = (ExerciseDownloadEpoxyModel_) o;
        exerciseDownloadEpoxyModel.getClass();
        // Uses Float.compare rather than ==, so two NaN progress values count as equal while 0.0f
        // and -0.0f count as different.
        return Float.compare(exerciseDownloadEpoxyModel.getProgress(), this.getProgress()) == 0;
    }

    @Override
    public final int hashCode() {
        // Progress 0.0f adds 0, and so does -0.0f, because -0.0f != 0.0f is false. Models equal
        // under equals still always share a hash.
        int hashCode = (super.hashCode() * 28629151) + (this.getProgress() != 0.0f ? Float.floatToIntBits(this.getProgress()) : 0);
        return hashCode;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder object) {
        ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder) object;
    }

    @Override
    public final void onVisibilityStateChanged(int state, ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder object) {
        ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder) object;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExerciseDownloadEpoxyModel_{progress=");
        // Produces text such as ExerciseDownloadEpoxyModel_{progress=0.5}, followed by the
        // superclass string.
        sb.append(this.getProgress());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder object) {
        ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder holder = (ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder) object;
    }

    @Override
    public final ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder createNewHolder(android.view.ViewParent parent) {
        // Returns a fresh holder on each call and ignores the parent.
        return new ExerciseDownloadProgressModel.ExerciseDownloadProgressHolder();
    }
}
