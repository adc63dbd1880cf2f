package app.epoxy.models2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holder-typed callbacks only cast their argument, which throws ClassCastException on a holder of
 * another type.
 */
public final class ExerciseDownloadNetworkErrorEpoxyModel_ extends ExerciseDownloadNetworkErrorEpoxyModel implements GeneratedModel<ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder> {

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder) epoxyHolder;
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder) object;
        // w is given the position and a message for the case where the model changed during the
        // bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder) object;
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
        if (!(o instanceof ExerciseDownloadNetworkErrorEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ExerciseDownloadNetworkErrorEpoxyModel exerciseDownloadNetworkErrorEpoxyModel = (ExerciseDownloadNetworkErrorEpoxyModel_) o;
        exerciseDownloadNetworkErrorEpoxyModel.getClass();
        // The retry callback is compared with its own equals, which for lambdas is usually
        // identity. A new lambda on each build therefore makes otherwise identical models unequal.
        Function0<Unit> retryClick = this.onRetryClick;
        Function0<Unit> otherRetryClick = exerciseDownloadNetworkErrorEpoxyModel.onRetryClick;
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
        // The hash uses the callback's own hashCode, matching equals. A null callback adds 0.
        int hashCode = (super.hashCode() * 28629151) + (this.onRetryClick != null ? this.onRetryClick.hashCode() : 0);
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
        ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder) object;
    }

    @Override
    public final void onVisibilityStateChanged(int state, Object object) {
        ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder) object;
    }

    @Override
    public final String toString() {
        // The callback is left out of the text; only the base model's description follows the
        // braces.
        return "ExerciseDownloadNetworkErrorEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder holder = (ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder) object;
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new ExerciseDownloadNetworkErrorEpoxyModel.ExerciseDownloadErrorHolder();
    }
}
