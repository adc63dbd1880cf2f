package app.epoxy.models2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Holder-typed callbacks only cast their argument, which throws ClassCastException on a holder of
 * another type.
 */
public final class ExerciseVideoPreviewEpoxyModel_ extends ExerciseVideoPreviewEpoxyModel implements GeneratedModel<ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder> {

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder) epoxyHolder;
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder) object;
        // w is given the position and a message for the case where the model changed during the
        // bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder) object;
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
        if (!(o instanceof ExerciseVideoPreviewEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ExerciseVideoPreviewEpoxyModel exerciseVideoPreviewEpoxyModel = (ExerciseVideoPreviewEpoxyModel_) o;
        exerciseVideoPreviewEpoxyModel.getClass();
        String startVideo = this.startVideo;
        if (startVideo == null ? exerciseVideoPreviewEpoxyModel.startVideo != null : !startVideo.equals(exerciseVideoPreviewEpoxyModel.startVideo)) {
            return false;
        }
        String mainVideo = this.mainVideo;
        if (mainVideo == null ? exerciseVideoPreviewEpoxyModel.mainVideo != null : !mainVideo.equals(exerciseVideoPreviewEpoxyModel.mainVideo)) {
            return false;
        }
        // player and viewLifecycleScope count only by presence: two models with different non-null
        // players are still equal.
        if ((this.player == null) != (exerciseVideoPreviewEpoxyModel.player == null)) {
            return false;
        }
        if ((this.viewLifecycleScope == null) != (exerciseVideoPreviewEpoxyModel.viewLifecycleScope == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() * 28629151) + (this.startVideo != null ? this.startVideo.hashCode() : 0);
        // The hash mirrors equals: the two strings by value, then player and scope as 1 when
        // present and 0 when absent. Any change to equals must be mirrored here.
        return (((((hashCode * 31) + (this.mainVideo != null ? this.mainVideo.hashCode() : 0)) * 31) + (this.player != null ? 1 : 0)) * 31) + (this.viewLifecycleScope != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this subtype, so chained calls keep the generated type.
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object object) {
        ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder) object;
    }

    @Override
    public final void onVisibilityStateChanged(int state, Object object) {
        ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder) object;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExerciseVideoPreviewEpoxyModel_{startVideo=");
        sb.append(this.startVideo);
        sb.append(", mainVideo=");
        sb.append(this.mainVideo);
        sb.append(", player=");
        sb.append(this.player);
        sb.append(", viewLifecycleScope=");
        sb.append(this.viewLifecycleScope);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(Object object) {
        ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder holder = (ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder) object;
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new ExerciseVideoPreviewEpoxyModel.ExerciseVideoPreviewHolder();
    }
}
