package app.tracking.epoxy;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class TrackedFoodServingEpoxyModel_ extends TrackedFoodServingModel implements GeneratedModel<TrackedFoodServingModel.TrackedFoodServingHolder> {
    @Override
    public final void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model registers with the controller before d runs on it.
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        // Each call builds a new holder of this model's own type.
        return new TrackedFoodServingHolder();
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TrackedFoodServingEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        TrackedFoodServingEpoxyModel_ that = (TrackedFoodServingEpoxyModel_) o;
        // Float.compare also treats NaN as equal to NaN and tells 0.0 from -0.0, which == does
        // not.
        if (Float.compare(that.servingNumber, this.servingNumber) != 0) return false;
        if (this.selectedServing != null ? !this.selectedServing.equals(that.selectedServing) : that.selectedServing != null) return false;
        if (this.actionType != null ? !this.actionType.equals(that.actionType) : that.actionType != null) return false;
        if (this.servings != null ? !this.servings.equals(that.servings) : that.servings != null) return false;
        if (this.servingNumberError != null ? !this.servingNumberError.equals(that.servingNumberError) : that.servingNumberError != null) return false;
        // Callbacks matter only as present or absent, as in the Energy model.
        if ((this.onServingChanged == null) != (that.onServingChanged == null)) return false;
        return (this.onFoodSelected == null) == (that.onFoodSelected == null);
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode() * 28629151;
        // A zero serving adds 0; any other value adds its raw bits, so -0.0 still adds its bits.
        hash = (hash + (this.servingNumber != 0.0f ? Float.floatToIntBits(this.servingNumber) : 0)) * 31;
        hash = (hash + (this.selectedServing != null ? this.selectedServing.hashCode() : 0)) * 31;
        hash = (hash + (this.actionType != null ? this.actionType.hashCode() : 0)) * 31;
        hash = (hash + (this.servings != null ? this.servings.hashCode() : 0)) * 31;
        // 961 = 31 * 31: the always-null unit formatter adds a zero step
        hash = (hash + (this.servingNumberError != null ? this.servingNumberError.hashCode() : 0)) * 961;
        hash = (hash + (this.onServingChanged != null ? 1 : 0)) * 31;
        hash = (hash + (this.onFoodSelected != null ? 1 : 0));
        return hash;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, EpoxyHolder viewHolder) {
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder viewHolder) {
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object object) {
    }

    @Override
    public final void unbind(Object object) {
    }

    @Override
    public final String toString() {
        return "TrackedFoodServingEpoxyModel_{" +
                "servingNumber=" + servingNumber +
                ", selectedServing=" + selectedServing +
                ", actionType=" + actionType +
                ", servings=" + servings +
                ", servingNumberError=" + servingNumberError +
                ", unitFormatter=" + null +
                "}" + super.toString();
    }
}
