/*
 * Epoxy model for an achievements card that holds an AchievementsSection state and two click
 * callbacks, set through chained builder methods. Each setter calls onMutation before storing its
 * value, addTo records the model for debug validation, and the pre- and post-bind hooks then check
 * that nothing changed since. equals and hashCode let Epoxy diff models: state is compared by
 * value, but the callbacks only by whether they are set. Attaching the card's view to the window
 * runs the visible callback.
 */
package epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class AchievementsMeCardEpoxyModel extends AchievementsCardModel
        implements GeneratedModel<AchievementsCardModel.AchievementsCardHolder> {

    @Override
    public final void onVisibilityChanged(
            float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, AchievementsCardModel.AchievementsCardHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(AchievementsCardModel.AchievementsCardHolder holder) {
        // The card came on screen.
        if (getOnVisibleClick() != null) getOnVisibleClick().invoke();
    }

    @Override
    public final void unbind(AchievementsCardModel.AchievementsCardHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(AchievementsCardModel.AchievementsCardHolder object, int position) {
        // Runs after binding and fails with this message if the bind itself changed state or
        // whether a callback is set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, AchievementsCardModel.AchievementsCardHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the model is recorded for the debug checks in handlePreBind
        // and handlePostBind only once the controller has taken it.
        addWithDebugValidation(controller);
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

        if (getState() != null ? !getState().equals(that.getState()) : that.getState() != null)
            return false;
        // Callbacks count only as null or not null. Swapping one lambda for another therefore
        // leaves the models equal, and Epoxy's diff sees no change for that alone.
        if ((getOnCardClick() == null) != (that.getOnCardClick() == null)) return false;
        return (getOnVisibleClick() == null) == (that.getOnVisibleClick() == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Example: with super.hashCode() h, a null state and both callbacks set, the steps give
        // h*31^5, then h*31^6 + 1, then h*31^7 + 32, wrapping on int overflow.
        result = result + (getState() != null ? getState().hashCode() : 0);
        result = 31 * result + (getOnCardClick() != null ? 1 : 0);
        result = 31 * result + (getOnVisibleClick() != null ? 1 : 0);
        return result;
    }

    @Override
    public final AchievementsMeCardEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final AchievementsMeCardEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final AchievementsMeCardEpoxyModel state(achievements3.AchievementsSection state) {
        // onMutation runs before setState so Epoxy can reject a change to a model already added to
        // a controller; the same order holds in each setter below.
        onMutation();
        setState(state);
        return this;
    }

    public final AchievementsMeCardEpoxyModel onCardClick(kotlin.jvm.functions.Function0<kotlin.Unit> onCardClick) {
        onMutation();
        setOnCardClick(onCardClick);
        return this;
    }

    public final AchievementsMeCardEpoxyModel onVisibleClick(kotlin.jvm.functions.Function0<kotlin.Unit> onVisibleClick) {
        onMutation();
        setOnVisibleClick(onVisibleClick);
        return this;
    }

    @Override
    public final String toString() {
        // Prints only state, under the recentAchievements label, followed by the superclass text;
        // the callbacks are left out.
        return "AchievementsMeCardEpoxyModel_{"
                + "recentAchievements=" + getState()
                + "}"
                + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, AchievementsCardModel.AchievementsCardHolder holder) {
    }

    @Override
    public final AchievementsCardModel.AchievementsCardHolder createNewHolder(android.view.ViewParent parent) {
        // Returns a fresh, empty holder for each new view.
        return new AchievementsCardModel.AchievementsCardHolder();
    }
}
