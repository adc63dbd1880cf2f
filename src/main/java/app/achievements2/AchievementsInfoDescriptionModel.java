/*
 * Epoxy model for the achievements description row that adds validation and value semantics around
 * the description text resource inherited from AchievementsDescriptionModel. Adding it to a
 * controller registers it for Epoxy's debug validation, and the pre- and post-bind hooks then
 * check that the model was not mutated in the meantime. equals and hashCode both include the
 * description, so a description changed after adding is what those checks catch. The visibility,
 * attach and unbind callbacks do nothing.
 */
package app.achievements2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.base.UiText;

public final class AchievementsInfoDescriptionModel extends AchievementsDescriptionModel implements GeneratedModel<AchievementsDescriptionModel.DescriptionHolder> {
    @Override
    public final void onVisibilityChanged(float completionWindow, float defaultClipEndTimeMs, int effect, int volumeSmoothingMs, AchievementsDescriptionModel.DescriptionHolder settingUpPlayerErrorMessage) {
    }

    @Override
    public final void onViewAttachedToWindow(AchievementsDescriptionModel.DescriptionHolder defaultClipEndTimeMs) {
    }

    @Override
    public final void unbind(AchievementsDescriptionModel.DescriptionHolder timeStamp) {
    }

    @Override
    public final void handlePostBind(AchievementsDescriptionModel.DescriptionHolder holder, int previousState) {
        // Runs after binding and throws through Epoxy's check if the model's state changed while
        // it was being bound; the int argument is only forwarded to that check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", previousState);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, AchievementsDescriptionModel.DescriptionHolder holder, int id) {
        // Same check before binding, covering changes made between being added to the controller
        // and the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", id);
    }

    @Override
    public final void addTo(EpoxyController model) {
        // The superclass add runs first, and the debug-validation registration that follows is
        // what gives the later bind-time checks a state to compare against.
        super.addTo(model);
        addWithDebugValidation(model);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Rejects other types and anything the base model's equals rejects, so the base fields
        // must already match before the description is compared.
        if (!(o instanceof AchievementsInfoDescriptionModel) || !super.equals(o)) {
            return false;
        }
        AchievementsInfoDescriptionModel achievementsInfoDescriptionModel = (AchievementsInfoDescriptionModel) o;
        achievementsInfoDescriptionModel.getClass();
        UiText.Resource resource = this.description;
        UiText.Resource otherResource = achievementsInfoDescriptionModel.description;
        // Null-safe comparison: two null descriptions are equal, while one null and one set
        // description are not.
        if (resource != null) {
            return resource.equals(otherResource);
        }
        if (otherResource == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the base hash with the description's hash, matching the fields equals compares;
        // for example, a base hash of 1 and a null description give 28629151. The int arithmetic
        // wraps silently on overflow.
        int hashCode = (super.hashCode() + 0) * 28629151;
        UiText.Resource resource = this.description;
        return hashCode + (resource != null ? resource.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        // Delegates to the base model and returns this same instance so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "AchievementsInfoDescriptionEpoxyModel_{description=" + this.description + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int endTimeMs, AchievementsDescriptionModel.DescriptionHolder view) {
        AchievementsDescriptionModel.DescriptionHolder descriptionHolder = (AchievementsDescriptionModel.DescriptionHolder) view;
    }

    @Override
    public final AchievementsDescriptionModel.DescriptionHolder createNewHolder(android.view.ViewParent parent) {
        // Each call returns a new, empty holder; the parent view is not consulted.
        return new AchievementsDescriptionModel.DescriptionHolder();
    }
}
