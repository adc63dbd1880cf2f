/*
 * Adds Epoxy bookkeeping to ExerciseDownloadErrorModel. It supplies a chainable setter for the
 * retry callback, and bind-time checks that the model was not changed after being added to a
 * controller. Its equals and hashCode cover Epoxy's base state plus that callback. Because the
 * callback is the only field compared, whether Epoxy sees a change between builds depends on
 * whether the callback objects are equal. The other lifecycle overrides only cast the holder.
 */
package app.epoxy.models2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExerciseDownloadNetworkErrorEpoxyModel_ extends ExerciseDownloadErrorModel implements GeneratedModel<ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder> {

    @Override
    public final void onViewAttachedToWindow(ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder epoxyHolder) {
        ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder object, int position) {
        ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder) object;
        // Fails with this message if the model changed during binding, compared with the state
        // recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder object, int position) {
        ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder) object;
        // The same check made before binding, which catches changes made after adding but before
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The superclass adds the model, and Epoxy's debug validation for this controller runs
        // afterwards.
        addWithDebugValidation(epoxyController);
    }

    public ExerciseDownloadNetworkErrorEpoxyModel_ onRetryClick(Function0<Unit> onRetryClick) {
        // Runs Epoxy's mutation check before the callback is stored, so a model that must no
        // longer change is rejected unaltered. Returns this for chaining.
        onMutation();
        setOnRetryClick(onRetryClick);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseDownloadNetworkErrorEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ExerciseDownloadErrorModel exerciseDownloadNetworkErrorEpoxyModel = (ExerciseDownloadNetworkErrorEpoxyModel_) o;
        exerciseDownloadNetworkErrorEpoxyModel.getClass();
        Function0<Unit> retryClick = this.getOnRetryClick();
        Function0<Unit> otherRetryClick = exerciseDownloadNetworkErrorEpoxyModel.getOnRetryClick();
        // Callbacks match when both are null or when the callback's own equals says so. A
        // different callback object therefore counts as a change unless its class defines equals
        // otherwise.
        if (retryClick != null) {
            if (retryClick.equals(otherRetryClick)) {
                return true;
            }
        } else if (otherRetryClick == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null callback adds 0, so two models without callbacks hash alike, which matches
        // equals.
        int hashCode = (super.hashCode() * 28629151) + (this.getOnRetryClick() != null ? this.getOnRetryClick().hashCode() : 0);
        return hashCode;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder object) {
        ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder) object;
    }

    @Override
    public final void onVisibilityStateChanged(int state, ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder object) {
        ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder) object;
    }

    @Override
    public final String toString() {
        // No fields of its own are printed; only the superclass's string follows the empty braces.
        return "ExerciseDownloadNetworkErrorEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void unbind(ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder object) {
        ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder) object;
    }

    @Override
    public final ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder createNewHolder(android.view.ViewParent parent) {
        // Returns a fresh holder on each call and ignores the parent.
        return new ExerciseDownloadErrorModel.ExerciseDownloadErrorHolder();
    }
}
