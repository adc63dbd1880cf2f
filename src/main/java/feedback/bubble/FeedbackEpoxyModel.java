package feedback.bubble;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a feedback bubble; icon, message and name resources set its identity.
 */
public final class FeedbackEpoxyModel extends FeedbackBubbleModel implements GeneratedModel<FeedbackBubbleModel.FeedbackBubbleHolder> {

    @Override
    public final void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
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
        // Registers this model with the controller before d runs, so d sees the model already
        // added.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedbackEpoxyModel)) {
            return false;
        }
        // The superclass compares the shared model state first; a mismatch there ends the check.
        if (!super.equals(obj)) {
            return false;
        }
        FeedbackEpoxyModel feedbackEpoxyModel = (FeedbackEpoxyModel) obj;
        if (this.iconRes != feedbackEpoxyModel.iconRes) {
            return false;
        }
        if (this.messageRes != feedbackEpoxyModel.messageRes) {
            return false;
        }
        return this.nameRes == feedbackEpoxyModel.nameRes;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        return ((super.hashCode() * 28629151 + this.iconRes) * 31 + this.messageRes) * 31 + this.nameRes;
    }

    @Override
    public final EpoxyModel m(long id) {
        // Returns this model so id setting can be chained on the concrete type.
        super.m(id);
        return this;
    }

    @Override
    public final void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
    }

    @Override
    public final String toString() {
        return "FeedbackEpoxyModel_{iconRes=" + this.iconRes + ", messageRes=" + this.messageRes + ", nameRes=" + this.nameRes + "}" + super.toString();
    }

    @Override
    public final void u(int visibilityState, Object holder) {
    }

    @Override
    public final void v(Object holder) {
    }

    @Override
    public final EpoxyHolder y() {
        return new FeedbackBubbleModel.FeedbackBubbleHolder();
    }
}
