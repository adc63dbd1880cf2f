/*
 * Epoxy model for the achievements title row, carrying the title text resource inherited from
 * AchievementsTitleModel. Adding it to a controller registers debug validation, and the pre- and
 * post-bind hooks confirm that the model stayed unchanged from being added through being bound.
 * Equality and hashing both depend on the base state and the title. The visibility, attach and
 * unbind callbacks perform no work.
 */
package app.achievements2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.base.UiText;

public final class AchievementsInfoTitleModel extends AchievementsTitleModel implements GeneratedModel<AchievementsTitleModel.TitleHolder> {
    @Override
    public final void onVisibilityChanged(float completionWindow, float defaultClipEndTimeMs, int effect, int volumeSmoothingMs, AchievementsTitleModel.TitleHolder settingUpPlayerErrorMessage) {
    }

    @Override
    public final void onViewAttachedToWindow(AchievementsTitleModel.TitleHolder defaultClipEndTimeMs) {
    }

    @Override
    public final void unbind(AchievementsTitleModel.TitleHolder timeStamp) {
    }

    @Override
    public final void handlePostBind(AchievementsTitleModel.TitleHolder holder, int previousState) {
        // Fails through Epoxy's check if the model was altered during binding; the int is only
        // forwarded.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", previousState);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, AchievementsTitleModel.TitleHolder holder, int id) {
        // Catches changes made to the model between adding it and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", id);
    }

    @Override
    public final void addTo(EpoxyController model) {
        // The base add has to come before the debug-validation registration that the bind hooks
        // depend on.
        super.addTo(model);
        addWithDebugValidation(model);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The type check and the base equality both have to pass before the title is compared.
        if (!(o instanceof AchievementsInfoTitleModel) || !super.equals(o)) {
            return false;
        }
        AchievementsInfoTitleModel achievementsInfoTitleModel = (AchievementsInfoTitleModel) o;
        achievementsInfoTitleModel.getClass();
        UiText.Resource resource = this.title;
        UiText.Resource otherResource = achievementsInfoTitleModel.title;
        // Two null titles are equal; a null title never equals a set one.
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
        // Base hash times the constant plus the title's hash, or plus 0 when the title is null, so
        // equal models hash equally; overflow wraps.
        int hashCode = (super.hashCode() + 0) * 28629151;
        UiText.Resource resource = this.title;
        return hashCode + (resource != null ? resource.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this after the base id call so the model can be used in a call chain.
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "AchievementsInfoTitleEpoxyModel_{title=" + this.title + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int endTimeMs, AchievementsTitleModel.TitleHolder view) {
        AchievementsTitleModel.TitleHolder titleHolder = (AchievementsTitleModel.TitleHolder) view;
    }

    @Override
    public final AchievementsTitleModel.TitleHolder createNewHolder(android.view.ViewParent parent) {
        // Returns a fresh holder per call without using the parent.
        return new AchievementsTitleModel.TitleHolder();
    }
}
