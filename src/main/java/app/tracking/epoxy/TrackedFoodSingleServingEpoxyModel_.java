/*
 * Epoxy model for the single-serving row, with no properties of its own. equals therefore reduces
 * to a type check plus base-class equality, and hashCode to the base hash times a constant. The
 * bind hooks still check that the model was not changed after being added, and the visibility,
 * attach and unbind hooks are empty.
 */
package app.tracking.epoxy;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

public final class TrackedFoodSingleServingEpoxyModel_ extends TrackedFoodSingleServingModel implements GeneratedModel<TrackedFoodSingleServingModel.TrackedFoodSingleServingHolder> {
    @Override
    public final void handlePostBind(TrackedFoodSingleServingHolder holder, int position) {
        // A change made during the bind call is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, TrackedFoodSingleServingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model registers with the controller before addWithDebugValidation runs on it.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final TrackedFoodSingleServingHolder createNewHolder(android.view.ViewParent parent) {
        // The holder is created empty, and the parent is not consulted.
        return new TrackedFoodSingleServingHolder();
    }

    @Override
    public final TrackedFoodSingleServingEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TrackedFoodSingleServingEpoxyModel_)) return false;
        // With no fields here, passing the type check and base equality decides the result.
        if (!super.equals(o)) return false;
        TrackedFoodSingleServingEpoxyModel_ that = (TrackedFoodSingleServingEpoxyModel_) o;
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power (31 * 31 = 961, and 961 * 961 = 923521). No per-field
        // steps follow, so equal models get equal hashes whenever their base hashes match.
        int hash = super.hashCode() * 923521;
        return hash;
    }

    /**
     * Lifecycle and visibility callbacks do nothing for this row.
     */
    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, TrackedFoodSingleServingHolder viewHolder) {
    }

    @Override
    public final void onViewAttachedToWindow(TrackedFoodSingleServingHolder viewHolder) {
    }

    @Override
    public final void unbind(TrackedFoodSingleServingHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, TrackedFoodSingleServingHolder object) {
    }

    @Override
    public final String toString() {
        // Prints an empty brace pair followed by the base model's string.
        return "TrackedFoodSingleServingEpoxyModel_{" +
                "}" + super.toString();
    }
}
