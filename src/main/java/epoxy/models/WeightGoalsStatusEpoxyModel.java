/*
 * Epoxy model for a weight-goal status row holding a UiText status, a text colour resource and a
 * title value. The constructor seeds an empty simple text and a default colour. equals compares
 * all three fields, while hashCode mixes the status text string, the colour and the title. addTo
 * records the model for debug validation, and the pre- and post-bind hooks check that none of
 * these changed since. The remaining view hooks are empty.
 */
package epoxy.models;

import app.base.UiText;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.uniwell.R;

public final class WeightGoalsStatusEpoxyModel extends WeightGoalStatusBaseModel
        implements GeneratedModel<WeightGoalStatusBaseModel.WeightGoalStatusHolder> {

    public WeightGoalsStatusEpoxyModel() {
        // Seeds an empty UiText.Simple and the status text colour; these are the values equals and
        // hashCode see until the fields change.
        statusText  = new UiText.Simple("");
        setTextColorRes(R.color.weight_goal_status_text);
    }

    @Override
    public final void onVisibilityChanged(
            float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, WeightGoalStatusBaseModel.WeightGoalStatusHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(WeightGoalStatusBaseModel.WeightGoalStatusHolder holder) {
    }

    @Override
    public final void unbind(WeightGoalStatusBaseModel.WeightGoalStatusHolder holder) {
    }

    @Override
    public final void handlePostBind(WeightGoalStatusBaseModel.WeightGoalStatusHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, WeightGoalStatusBaseModel.WeightGoalStatusHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the bind hooks validate against the state the controller
        // took.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WeightGoalsStatusEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        WeightGoalsStatusEpoxyModel that = (WeightGoalsStatusEpoxyModel) obj;

        // titleData is compared as a whole, while hashCode uses only its text; equal titles
        // must have equal values for the two to agree.
        if (statusText != null ? !statusText.equals(that.statusText) : that.statusText != null)
            return false;
        // The colour is an int resource id compared by value; the title goes through equals behind
        // a null check.
        if (getTextColorRes() != that.getTextColorRes()) return false;
        return getTitleRes() != null ? getTitleRes().equals(that.getTitleRes()) : that.getTitleRes() == null;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Uses the text of statusText rather than statusText's own hashCode. With super.hashCode()
        // 0, text "" and colour c, these two steps give c, and the last step gives 31*c plus the
        // title's hash.
        result = result + (statusText != null ? statusText.getText().hashCode() : 0);
        result = 31 * result + getTextColorRes();
        result = 31 * result + (getTitleRes() != null ? getTitleRes().hashCode() : 0);
        return result;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // Labels statusText as titleData and the title value as completedIcon.
        return "WeightGoalsStatusEpoxyModel_{"
                + "titleData=" + statusText
                + ", textColor=" + getTextColorRes()
                + ", completedIcon=" + getTitleRes()
                + "}"
                + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, WeightGoalStatusBaseModel.WeightGoalStatusHolder holder) {
    }

    @Override
    public final WeightGoalStatusBaseModel.WeightGoalStatusHolder createNewHolder(android.view.ViewParent parent) {
        // Returns a fresh, empty holder for each new view.
        return new WeightGoalStatusBaseModel.WeightGoalStatusHolder();
    }
}
