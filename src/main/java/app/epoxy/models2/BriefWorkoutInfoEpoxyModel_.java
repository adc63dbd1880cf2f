/*
 * Adds Epoxy bookkeeping to BriefWorkoutInfoEpoxyModel. A model joins a controller through addTo
 * and is checked before and after each bind to confirm its state did not change once added. It is
 * compared through Epoxy's base state plus its time and calories strings, which is how diffing
 * decides whether a row must be rebound. The visibility, attach and unbind hooks only cast the
 * holder.
 */
package app.epoxy.models2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class BriefWorkoutInfoEpoxyModel_ extends BriefWorkoutInfoEpoxyModel implements GeneratedModel<BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder> {

    public BriefWorkoutInfoEpoxyModel_() {
        // Both strings start as empty rather than null, so a model whose fields are never set
        // compares and hashes on "" and prints nothing after time=.
        this.time = "";
        this.calories = "";
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder holder = (BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder holder = (BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder) epoxyHolder;
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder holder = (BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder holder = (BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder) object;
        // Runs after binding and fails with this message if the model changed during bind,
        // compared with the state recorded when it was added. The position is passed for the
        // report.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder briefHolder = (BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder) object;
        // The same check made before binding, which catches changes made between adding the model
        // and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // Adds the model to the controller directly and then runs Epoxy's debug validation for
        // that controller. The other generated models here go through super.addTo instead.
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BriefWorkoutInfoEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BriefWorkoutInfoEpoxyModel briefWorkoutInfoEpoxyModel = (BriefWorkoutInfoEpoxyModel_) o;
        briefWorkoutInfoEpoxyModel.getClass();
        String time = this.time;
        // A null-safe comparison: two null times match, while a null and a non-null time do not.
        // For example, "" against "" passes and moves on to calories.
        if (time == null ? briefWorkoutInfoEpoxyModel.time != null : !time.equals(briefWorkoutInfoEpoxyModel.time)) {
            return false;
        }
        String calories = this.calories;
        String otherCalories = briefWorkoutInfoEpoxyModel.calories;
        // Returns true only when calories also match under the same null-safe rule. For example,
        // times "" and "" with calories "10" and "12" give false.
        if (calories != null) {
            if (calories.equals(otherCalories)) {
                return true;
            }
        } else if (otherCalories == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the superclass hash with both strings, using 0 for a null field, so models that
        // are equal under equals hash alike. With both fields null the result is super.hashCode()
        // * 28629151 * 31, and int overflow simply wraps.
        int hashCode = ((super.hashCode() * 28629151) + (this.time != null ? this.time.hashCode() : 0)) * 31;
        return hashCode + (this.calories != null ? this.calories.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object object) {
        BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder holder = (BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder) object;
    }

    @Override
    public final void onVisibilityStateChanged(int state, Object object) {
        BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder holder = (BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder) object;
    }

    @Override
    public final String toString() {
        // Produces text such as BriefWorkoutInfoEpoxyModel_{time=5, calories=20}, followed by the
        // superclass's own string.
        StringBuilder sb = new StringBuilder("BriefWorkoutInfoEpoxyModel_{time=");
        sb.append(this.time);
        sb.append(", calories=");
        sb.append(this.calories);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(Object object) {
        BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder holder = (BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder) object;
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        // Returns a fresh holder on every call and ignores the parent view.
        return new BriefWorkoutInfoEpoxyModel.BriefWorkoutInfoHolder();
    }
}
