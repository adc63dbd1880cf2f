/*
 * Epoxy model for a feedback bubble described by three int resource ids: icon, subtitle and title.
 * equals, hashCode and toString use exactly those three on top of the superclass state. addTo
 * records the model for debug validation, and the pre- and post-bind hooks check that no id
 * changed since. The visibility, attach and unbind hooks do nothing.
 */
package feedback.bubble;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class FeedbackEpoxyModel extends FeedbackBubbleModel implements GeneratedModel<FeedbackBubbleModel.FeedbackBubbleHolder> {

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FeedbackBubbleModel.FeedbackBubbleHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(FeedbackBubbleModel.FeedbackBubbleHolder holder) {
    }

    @Override
    public final void unbind(FeedbackBubbleModel.FeedbackBubbleHolder holder) {
    }

    @Override
    public final void handlePostBind(FeedbackBubbleModel.FeedbackBubbleHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, FeedbackBubbleModel.FeedbackBubbleHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the bind checks validate against the ids the controller took.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedbackEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FeedbackEpoxyModel feedbackEpoxyModel = (FeedbackEpoxyModel) obj;
        // Resource ids are plain ints, so a direct comparison is enough; any differing id makes
        // Epoxy's diff see a change.
        if (this.iconResId != feedbackEpoxyModel.iconResId) {
            return false;
        }
        if (this.subtitleResId != feedbackEpoxyModel.subtitleResId) {
            return false;
        }
        return this.titleResId == feedbackEpoxyModel.titleResId;
    }

    /**
     * Example: with super.hashCode() 0, icon 1, subtitle 2 and title 3, the result is ((0 + 1)*31
     * + 2)*31 + 3 = 1026; larger values wrap on int overflow.
     */
    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        return ((super.hashCode() * 28629151 + this.iconResId) * 31 + this.subtitleResId) * 31 + this.titleResId;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // Prints subtitleResId under messageRes and titleResId under nameRes.
        return "FeedbackEpoxyModel_{iconRes=" + this.iconResId + ", messageRes=" + this.subtitleResId + ", nameRes=" + this.titleResId + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, FeedbackBubbleModel.FeedbackBubbleHolder holder) {
    }

    @Override
    public final FeedbackBubbleModel.FeedbackBubbleHolder createNewHolder(android.view.ViewParent parent) {
        // Returns a fresh, empty holder for each new view.
        return new FeedbackBubbleModel.FeedbackBubbleHolder();
    }
}
