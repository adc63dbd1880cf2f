package app.achievements2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the image row. Equality and hash include imageRes so that diffing redraws the
 * row when it changes.
 */
public final class AchievementsInfoImageModel extends AchievementsImageModel implements GeneratedModel<AchievementsImageModel.ImageHolder> {
    @Override
    public final void t(float completionWindow, float defaultClipEndTimeMs, int effect, int volumeSmoothingMs, AchievementsImageModel.ImageHolder settingUpPlayerErrorMessage) {
    }

    @Override
    public final void B(AchievementsImageModel.ImageHolder defaultClipEndTimeMs) {
    }

    @Override
    public final void v(AchievementsImageModel.ImageHolder timeStamp) {
    }

    @Override
    public final void a(int previousState, Object holder) {
        // Reports a model that changed during binding.
        w(previousState, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int id, Object holder) {
        w(id, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController model) {
        // Adds this model to the controller, then runs the base add hook.
        model.addInternal(this);
        d(model);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AchievementsInfoImageModel) || !super.equals(o)) {
            return false;
        }
        AchievementsInfoImageModel achievementsInfoImageModel = (AchievementsInfoImageModel) o;
        achievementsInfoImageModel.getClass();
        Integer res = this.imageRes;
        Integer otherRes = achievementsInfoImageModel.imageRes;
        // Compares the boxed Integer values, not references. Both null counts as equal.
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
        // The base hash times the constant, plus the imageRes hash, or 0 when imageRes is null.
        int hashCode = (super.hashCode() + 0) * 28629151;
        Integer res = this.imageRes;
        return hashCode + (res != null ? res.hashCode() : 0);
    }

    @Override
    public final EpoxyModel m(long id) {
        // Returns this model so calls can be chained.
        super.m(id);
        return this;
    }

    @Override
    public final void t(float completionWindow, float defaultClipEndTimeMs, int effect, int volumeSmoothingMs, Object settingUpPlayerErrorMessage) {
    }

    @Override
    public final String toString() {
        return "AchievementsInfoImageEpoxyModel_{drawableRes=" + this.imageRes + "}" + super.toString();
    }

    @Override
    public final void u(int endTimeMs, Object view) {
        AchievementsImageModel.ImageHolder imageHolder = (AchievementsImageModel.ImageHolder) view;
    }

    @Override
    public final void v(Object view) {
    }

    @Override
    public final EpoxyHolder y() {
        return new AchievementsImageModel.ImageHolder();
    }
}
