/*
 * Epoxy model for the serving row of a tracked food. Its bind hooks check that the model was not
 * changed after being added. equals and hashCode compare serving size, selected food, log action,
 * suggestions and error message by value, while the two callbacks count only as set or unset.
 * There is no unit formatter field, and toString prints that entry as a literal null.
 */
package app.tracking.epoxy;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class TrackedFoodServingEpoxyModel_ extends TrackedFoodServingModel implements GeneratedModel<TrackedFoodServingModel.TrackedFoodServingHolder> {
    @Override
    public final void handlePostBind(TrackedFoodServingModel.TrackedFoodServingHolder holder, int position) {
        // Runs after binding, so a property changed inside the bind call is caught with its own
        // message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, TrackedFoodServingModel.TrackedFoodServingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final TrackedFoodServingModel.TrackedFoodServingHolder createNewHolder(android.view.ViewParent parent) {
        // A new holder is built without using the parent view.
        return new TrackedFoodServingHolder();
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this model for chaining, typed as the EpoxyModel base.
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TrackedFoodServingEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        TrackedFoodServingEpoxyModel_ that = (TrackedFoodServingEpoxyModel_) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==. A
        // NaN serving size therefore still equals itself.
        if (Float.compare(that.getServingSize(), getServingSize()) != 0) return false;
        // Null-safe value comparison: two nulls match, and null against non-null does not.
        if (getSelectedFood() != null ? !getSelectedFood().equals(that.getSelectedFood()) : that.getSelectedFood() != null) return false;
        if (getLogAction() != null ? !getLogAction().equals(that.getLogAction()) : that.getLogAction() != null) return false;
        if (getSuggestions() != null ? !getSuggestions().equals(that.getSuggestions()) : that.getSuggestions() != null) return false;
        if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) return false;
        // Callbacks compare only by whether each is set, not by identity.
        if ((getOnServingChanged() == null) != (that.getOnServingChanged() == null)) return false;
        return (getOnFoodSelected() == null) == (that.getOnFoodSelected() == null);
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode() * 28629151;
        // A size that tests equal to 0.0f, which includes -0.0f, adds 0. Any other size adds its
        // raw bits; for example, 1.0f adds 0x3F800000.
        hash = (hash + (getServingSize() != 0.0f ? Float.floatToIntBits(getServingSize()) : 0)) * 31;
        hash = (hash + (getSelectedFood() != null ? getSelectedFood().hashCode() : 0)) * 31;
        hash = (hash + (getLogAction() != null ? getLogAction().hashCode() : 0)) * 31;
        hash = (hash + (getSuggestions() != null ? getSuggestions().hashCode() : 0)) * 31;
        // 961 = 31 * 31: the always-null unit formatter adds a zero step
        hash = (hash + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0)) * 961;
        // Like equals, each callback adds 1 when set and 0 when null.
        hash = (hash + (getOnServingChanged() != null ? 1 : 0)) * 31;
        // The last step adds without multiplying.
        hash = (hash + (getOnFoodSelected() != null ? 1 : 0));
        return hash;
    }

    /**
     * The visibility, attach and unbind hooks are left empty.
     */
    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, TrackedFoodServingModel.TrackedFoodServingHolder viewHolder) {
    }

    @Override
    public final void onViewAttachedToWindow(TrackedFoodServingModel.TrackedFoodServingHolder viewHolder) {
    }

    @Override
    public final void unbind(TrackedFoodServingModel.TrackedFoodServingHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, TrackedFoodServingModel.TrackedFoodServingHolder object) {
    }

    @Override
    public final String toString() {
        // Prints the five value properties, a literal null for the formatter, and the base model's
        // string; the callbacks are omitted.
        return "TrackedFoodServingEpoxyModel_{" +
                "servingSize=" + getServingSize() +
                ", selectedFood=" + getSelectedFood() +
                ", logAction=" + getLogAction() +
                ", suggestions=" + getSuggestions() +
                ", errorMessage=" + getErrorMessage() +
                ", unitFormatter=" + null +
                "}" + super.toString();
    }
}
