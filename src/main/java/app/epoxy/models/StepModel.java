/*
 * Extends StepListItemModel with chainable setters, value equality, hashing and bind-time
 * validation for Epoxy. Each setter calls onMutation before writing its field and returns this, so
 * calls can be chained. equals and hashCode cover stepNumber, text, showUnderline and
 * useOwnPadding on top of the base state. addWithDebugValidation and the pre-bind and post-bind
 * checks together detect any change made after the model was added to a controller.
 */
package app.epoxy.models;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class StepModel extends StepListItemModel implements GeneratedModel<StepListItemModel.StepListItemHolder> {
    /**
     * Sets text to empty and showUnderline to true; stepNumber and useOwnPadding keep the values
     * the base class gives them.
     */
    public StepModel() {
        this.text = "";
        this.showUnderline = true;
    }

    @Override
    public final void onVisibilityChanged(float percentHeight, float percentWidth, int height, int width, StepListItemModel.StepListItemHolder epoxyHolder) {
        StepListItemModel.StepListItemHolder holder = (StepListItemModel.StepListItemHolder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(StepListItemModel.StepListItemHolder epoxyHolder) {
        StepListItemModel.StepListItemHolder holder = (StepListItemModel.StepListItemHolder) epoxyHolder;
    }

    @Override
    public final void unbind(StepListItemModel.StepListItemHolder epoxyHolder) {
        StepListItemModel.StepListItemHolder holder = (StepListItemModel.StepListItemHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(StepListItemModel.StepListItemHolder object, int position) {
        StepListItemModel.StepListItemHolder holder = (StepListItemModel.StepListItemHolder) object;
        // Fails with this message if the bind call itself changed the model's state.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, StepListItemModel.StepListItemHolder object, int position) {
        StepListItemModel.StepListItemHolder holder = (StepListItemModel.StepListItemHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the validation baseline only after the base addTo has run.
        addWithDebugValidation(controller);
    }

    public final StepModel stepNumber(int stepNumber) {
        // onMutation comes before the write so that Epoxy can reject changes to a model that a
        // controller already holds; the same order applies to every setter below.
        onMutation();
        this.stepNumber = stepNumber;
        return this;
    }

    public final StepModel text(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    public final StepModel showUnderline(boolean showUnderline) {
        onMutation();
        this.showUnderline = showUnderline;
        return this;
    }

    public final StepModel useOwnPadding(boolean useOwnPadding) {
        onMutation();
        this.useOwnPadding = useOwnPadding;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StepModel) || !super.equals(obj)) {
            return false;
        }
        StepListItemModel other = (StepModel) obj;
        other.getClass();
        // The cheap int comparison runs before the string comparison.
        if (this.stepNumber != other.stepNumber) {
            return false;
        }
        String str2 = this.text;
        // Null-safe: two null texts are equal, and null against non-null is not.
        if (str2 != null) {
            if (!str2.equals(other.text)) {
                return false;
            }
        } else if (other.text != null) {
            return false;
        }
        if (this.showUnderline != other.showUnderline || this.useOwnPadding != other.useOwnPadding) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with factor 31. Example: with base hash h, stepNumber 0, empty
        // text, showUnderline true and useOwnPadding false, the result is ((h*28629151)*31*31 +
        // 1)*31, that is h*28629151*29791 + 31, wrapping on overflow.
        int hashCode = ((super.hashCode() * 28629151) + this.stepNumber) * 31;
        String str = this.text;
        return (((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.showUnderline ? 1 : 0)) * 31 + (this.useOwnPadding ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // The label "number" shows stepNumber and the label "step" shows text.
        return "StepEpoxyModel_{number=" + this.stepNumber + ", step=" + this.text + ", showUnderline=" + this.showUnderline + ", useOwnPadding=" + this.useOwnPadding + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int state, StepListItemModel.StepListItemHolder object) {
        StepListItemModel.StepListItemHolder holder = (StepListItemModel.StepListItemHolder) object;
    }

    @Override
    public final StepListItemModel.StepListItemHolder createNewHolder(android.view.ViewParent parent) {
        // The parent is not used; a new holder comes back on each call.
        return new StepListItemModel.StepListItemHolder();
    }
}
