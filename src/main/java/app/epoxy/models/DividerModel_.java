/*
 * Epoxy model for a divider row with top, bottom, start and end padding, a divider height and a
 * show flag. The chained setters call onMutation before changing a value, and the pre-bind and
 * post-bind hooks check the model's state against its state when it was added. Together these let
 * Epoxy's debug validation catch a model changed after being handed to a controller. equals and
 * hashCode cover all six values plus the superclass state, so two models differ whenever any shown
 * attribute differs.
 */
package app.epoxy.models;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

/**
 * The holder comes from createNewHolder. The visibility, attach and unbind hooks do nothing for
 * this row.
 */
public final class DividerModel_ extends DividerModel implements GeneratedModel<DividerModel.DividerHolder> {
    @Override
    public final void onVisibilityChanged(float percentHeight, float percentWidth, int height, int width, DividerModel.DividerHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(DividerModel.DividerHolder holder) {
    }

    @Override
    public final void unbind(DividerModel.DividerHolder holder) {
    }

    @Override
    public final void handlePostBind(DividerModel.DividerHolder holder, int position) {
        // Fails the bind if a setter ran during it. The message names that stage, and position
        // identifies the row.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, DividerModel.DividerHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo registers the model first. addWithDebugValidation then lets Epoxy compare
        // later state against the state at this point.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The other object must be this same generated class and equal in superclass state before
        // the attributes are compared.
        if (!(obj instanceof DividerModel_) || !super.equals(obj)) {
            return false;
        }
        DividerModel other = (DividerModel_) obj;
        other.getClass();
        // A single differing attribute makes the models unequal, for example paddingTop 8 against
        // 12.
        if (this.getPaddingTop() != other.getPaddingTop() || this.getPaddingBottom() != other.getPaddingBottom() || this.getPaddingStart() != other.getPaddingStart() || this.getPaddingEnd() != other.getPaddingEnd() || this.getDividerHeight() != other.getDividerHeight() || this.getShowDivider() != other.getShowDivider()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each attribute is folded in with a multiplier of 31, and showDivider counts as 1 or 0,
        // so every value that equals compares also feeds the hash.
        return (((((super.hashCode() * 28629151 + this.getPaddingTop()) * 31 + this.getPaddingBottom()) * 31 + this.getPaddingStart()) * 31 + this.getPaddingEnd()) * 31 + this.getDividerHeight()) * 31 + (this.getShowDivider() ? 1 : 0);
    }

    @Override
    public final DividerModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final DividerModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Each setter calls onMutation before the value changes, so Epoxy can object while the model
     * still holds its old state. The setter then returns this for chaining.
     */
    public final DividerModel_ paddingTop(int paddingTop) {
        onMutation();
        setPaddingTop(paddingTop);
        return this;
    }

    public final DividerModel_ paddingBottom(int paddingBottom) {
        onMutation();
        setPaddingBottom(paddingBottom);
        return this;
    }

    public final DividerModel_ paddingStart(int paddingStart) {
        onMutation();
        setPaddingStart(paddingStart);
        return this;
    }

    public final DividerModel_ paddingEnd(int paddingEnd) {
        onMutation();
        setPaddingEnd(paddingEnd);
        return this;
    }

    public final DividerModel_ showDivider(boolean showDivider) {
        onMutation();
        setShowDivider(showDivider);
        return this;
    }

    @Override
    protected final DividerModel.DividerHolder createNewHolder(android.view.ViewParent parent) {
        // The holder needs no constructor arguments, so parent is not used.
        return new DividerModel.DividerHolder();
    }

    @Override
    public final String toString() {
        return "DividerEpoxyModel_{topPadding=" + this.getPaddingTop() + ", bottomPadding=" + this.getPaddingBottom() + ", startPadding=" + this.getPaddingStart() + ", endPadding=" + this.getPaddingEnd() + ", dividerHeight=" + this.getDividerHeight() + ", showDivider=" + this.getShowDivider() + "}" + super.toString();
    }
}
