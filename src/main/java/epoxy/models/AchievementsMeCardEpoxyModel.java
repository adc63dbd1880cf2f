package epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the achievements card; the click handlers count only by whether they are set.
 */
public final class AchievementsMeCardEpoxyModel extends AchievementsCardModel
        implements GeneratedModel<AchievementsCardModel.AchievementsCardHolder> {

    @Override
    public final void t(
            float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    }

    @Override
    public final void B(EpoxyHolder holder) {
    }

    @Override
    public final void v(EpoxyHolder holder) {
    }

    @Override
    public final void a(int position, Object object) {
        // Runs when the model changes while being bound; w reports it with the adapter position.
        w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        w(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController controller) {
        // Registers this model with the controller before d runs.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AchievementsMeCardEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AchievementsMeCardEpoxyModel that = (AchievementsMeCardEpoxyModel) obj;

        if (recentAchievements != null ? !recentAchievements.equals(that.recentAchievements) : that.recentAchievements != null)
            return false;
        // Handlers count only by being set or null, so swapping one non-null handler for another
        // does not mark the model as changed.
        if ((onCardClick == null) != (that.onCardClick == null)) return false;
        return (onActionClick == null) == (that.onActionClick == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (recentAchievements != null ? recentAchievements.hashCode() : 0);
        result = 31 * result + (onCardClick != null ? 1 : 0);
        result = 31 * result + (onActionClick != null ? 1 : 0);
        return result;
    }

    @Override
    public final EpoxyModel m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final void t(
            float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, Object holder) {
    }

    @Override
    public final String toString() {
        // Only recentAchievements is printed; the handlers are left out.
        return "AchievementsMeCardEpoxyModel_{"
                + "recentAchievements=" + recentAchievements
                + "}"
                + super.toString();
    }

    @Override
    public final void u(int visibilityState, Object holder) {
    }

    @Override
    public final void v(Object holder) {
    }

    @Override
    public final EpoxyHolder y() {
        return new AchievementsCardModel.AchievementsCardHolder();
    }
}
