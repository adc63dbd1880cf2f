/*
 * Epoxy model for the achievements image row, keyed by the nullable drawable resource id inherited
 * from AchievementsImageModel. Adding it to a controller registers it for debug validation, and
 * both bind hooks then verify that the model has not changed since. equals and hashCode include
 * the image resource id, so changing it after adding trips those checks. The visibility, attach
 * and unbind callbacks are empty.
 */
package app.achievements2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class AchievementsInfoImageModel extends AchievementsImageModel implements GeneratedModel<AchievementsImageModel.ImageHolder> {
    @Override
    public final void onVisibilityChanged(float completionWindow, float defaultClipEndTimeMs, int effect, int volumeSmoothingMs, AchievementsImageModel.ImageHolder settingUpPlayerErrorMessage) {
    }

    @Override
    public final void onViewAttachedToWindow(AchievementsImageModel.ImageHolder defaultClipEndTimeMs) {
    }

    @Override
    public final void unbind(AchievementsImageModel.ImageHolder timeStamp) {
    }

    @Override
    public final void handlePostBind(AchievementsImageModel.ImageHolder holder, int previousState) {
        // Throws through Epoxy's check if binding changed the model; the int argument is passed
        // along unchanged.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", previousState);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, AchievementsImageModel.ImageHolder holder, int id) {
        // Detects changes made after the model was added but before it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", id);
    }

    @Override
    public final void addTo(EpoxyController model) {
        // Order matters: the base add runs first, then the registration that records the state
        // later compared by the bind checks.
        super.addTo(model);
        addWithDebugValidation(model);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another image model whose base fields are equal can match.
        if (!(o instanceof AchievementsInfoImageModel) || !super.equals(o)) {
            return false;
        }
        AchievementsInfoImageModel achievementsInfoImageModel = (AchievementsInfoImageModel) o;
        achievementsInfoImageModel.getClass();
        Integer res = this.imageRes;
        Integer otherRes = achievementsInfoImageModel.imageRes;
        // Compares boxed ids by value; both null counts as equal, and exactly one null does not.
        if (res != null) {
            return res.equals(otherRes);
        }
        if (otherRes == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the image id's hash into the base hash; for an Integer this is the id itself, so a
        // base hash of 0 and imageRes 5 give 5.
        int hashCode = (super.hashCode() + 0) * 28629151;
        Integer res = this.imageRes;
        return hashCode + (res != null ? res.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // The label says drawableRes but prints the imageRes field.
        return "AchievementsInfoImageEpoxyModel_{drawableRes=" + this.imageRes + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int endTimeMs, AchievementsImageModel.ImageHolder view) {
        AchievementsImageModel.ImageHolder imageHolder = (AchievementsImageModel.ImageHolder) view;
    }

    @Override
    public final AchievementsImageModel.ImageHolder createNewHolder(android.view.ViewParent parent) {
        return new AchievementsImageModel.ImageHolder();
    }
}
