/*
 * Epoxy model for the tracked-food energy row. Its bind hooks check that the model was not changed
 * after it was added, and equals and hashCode let Epoxy tell one build of the row from the next.
 * Calories, subtitle, title and detail are compared by value. The two click callbacks and the unit
 * formatter count only as set or unset, so replacing one listener with another does not make the
 * model unequal.
 */
package app.tracking.epoxy;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class TrackedFoodEnergyEpoxyModel_ extends TrackedFoodEnergyModel implements GeneratedModel<TrackedFoodEnergyModel.ViewHolder> {
    /**
     * Subtitle, title and detail start as "" rather than null, so equals, hashCode and toString
     * see empty text for any of them that is never set.
     */
    public TrackedFoodEnergyEpoxyModel_() {
        setSubtitle("");
        setTitle("");
        setDetail("");
    }

    @Override
    public final void handlePostBind(TrackedFoodEnergyModel.ViewHolder holder, int position) {
        // Checked after binding as well as before, so a property written during the bind call is
        // reported apart from one written between add and bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, TrackedFoodEnergyModel.ViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final TrackedFoodEnergyModel.ViewHolder createNewHolder(android.view.ViewParent parent) {
        // A holder starts empty, and the parent view is not used to build it.
        return new ViewHolder();
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this same model so calls can be chained, though the declared type is the
        // EpoxyModel base.
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TrackedFoodEnergyEpoxyModel_)) return false;
        // Base-class equality must hold before any row property is compared.
        if (!super.equals(o)) return false;
        TrackedFoodEnergyEpoxyModel_ that = (TrackedFoodEnergyEpoxyModel_) o;
        // Each text property uses the null-safe pattern: both null counts as equal, and one null
        // with the other set counts as different.
        if (this.calories != null ? !this.calories.equals(that.calories) : that.calories != null) return false;
        if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
        if (getDetail() != null ? !getDetail().equals(that.getDetail()) : that.getDetail() != null) return false;
        // Callbacks match on presence alone, so two models holding different non-null listeners
        // still compare equal here.
        if ((getOnCaloriesClick() == null) != (that.getOnCaloriesClick() == null)) return false;
        if ((getOnInfoClick() == null) != (that.getOnInfoClick() == null)) return false;
        return (this.unitFormatter == null) == (that.unitFormatter == null);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the base hash times a fixed multiplier. Each later step adds a
        // property's hash, or 1 for a set callback or formatter, or 0 for null, then multiplies by
        // 31, matching what equals compares. The int arithmetic wraps on overflow.
        int hash = super.hashCode() * 28629151;
        hash = (hash + (this.calories != null ? this.calories.hashCode() : 0)) * 31;
        hash = (hash + (getSubtitle() != null ? getSubtitle().hashCode() : 0)) * 31;
        hash = (hash + (getTitle() != null ? getTitle().hashCode() : 0)) * 31;
        hash = (hash + (getDetail() != null ? getDetail().hashCode() : 0)) * 31;
        // With every property null or unset, each step only multiplies, so the result is the base
        // hash times 28629151 times 31 to the sixth power, wrapped to an int.
        hash = (hash + (getOnCaloriesClick() != null ? 1 : 0)) * 31;
        hash = (hash + (getOnInfoClick() != null ? 1 : 0)) * 31;
        // The last step adds without multiplying.
        hash = (hash + (this.unitFormatter != null ? 1 : 0));
        return hash;
    }

    /**
     * The visibility, attach and unbind hooks are empty for this row.
     */
    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, TrackedFoodEnergyModel.ViewHolder viewHolder) {
    }

    @Override
    public final void onViewAttachedToWindow(TrackedFoodEnergyModel.ViewHolder viewHolder) {
    }

    @Override
    public final void unbind(TrackedFoodEnergyModel.ViewHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, TrackedFoodEnergyModel.ViewHolder object) {
    }

    @Override
    public final String toString() {
        // Lists calories, the three texts and the formatter, then appends the base model's string;
        // the two callbacks are left out.
        return "TrackedFoodEnergyEpoxyModel_{" +
                "calories=" + calories +
                ", subtitle=" + getSubtitle() +
                ", title=" + getTitle() +
                ", detail=" + getDetail() +
                ", unitFormatter=" + unitFormatter +
                "}" + super.toString();
    }
}
