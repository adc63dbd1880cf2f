/*
 * Epoxy model for a spacer row described by a height dimension resource, a fill colour resource
 * and a showDivider flag. The constructor sets defaults, the chained setters change those three
 * values after onMutation, and equals, hashCode and toString all read the same three. addTo and
 * the pre- and post-bind hooks check that no field changed between adding, binding and after
 * binding. The visibility, attach and unbind hooks do nothing.
 */
package epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class SpaceItemDividerEpoxyModel extends SpaceDividerBaseModel
        implements GeneratedModel<SpaceDividerBaseModel.SpaceDividerHolder> {

    public SpaceItemDividerEpoxyModel() {
        // Starts the height at -1 and the colour at the platform's transparent colour; these are
        // the values equals sees until a setter runs.
        setHeightRes(-1);
        setColorRes(android.R.color.transparent);
    }

    @Override
    public final void onVisibilityChanged(
            float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, SpaceDividerBaseModel.SpaceDividerHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(SpaceDividerBaseModel.SpaceDividerHolder holder) {
    }

    @Override
    public final void unbind(SpaceDividerBaseModel.SpaceDividerHolder holder) {
    }

    /**
     * setSpaceResId, spaceResId and heightRes all write the same height field, so whichever runs
     * last wins.
     */
    public final SpaceItemDividerEpoxyModel setSpaceResId(int spaceResId) {
        this.onMutation();
        setHeightRes(spaceResId);
        return this;
    }

    /** The generated-model spelling of {@link #setSpaceResId}. */
    public final SpaceItemDividerEpoxyModel spaceResId(int spaceResId) {
        return setSpaceResId(spaceResId);
    }

    /** The generated-model spelling of the heightRes attribute (a dimension resource). */
    public final SpaceItemDividerEpoxyModel heightRes(int heightRes) {
        this.onMutation();
        setHeightRes(heightRes);
        return this;
    }

    /** The colour resource the space is filled with (bgColorResId). */
    public final SpaceItemDividerEpoxyModel backgroundColor(int bgColorResId) {
        this.onMutation();
        setColorRes(bgColorResId);
        return this;
    }

    /**
     * showDivider is part of equals and hashCode, so toggling it alone makes Epoxy treat the model
     * as changed.
     */
    public final SpaceItemDividerEpoxyModel showDivider(boolean showDivider) {
        this.onMutation();
        setShowDivider(showDivider);
        return this;
    }

    @Override
    public final void handlePostBind(SpaceDividerBaseModel.SpaceDividerHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, SpaceDividerBaseModel.SpaceDividerHolder object, int position) {
        // Fails with this message if the height, colour or showDivider changed after addTo and
        // before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Called after super.addTo, so the checks in the bind hooks compare against the state at
        // the moment of adding.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpaceItemDividerEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SpaceItemDividerEpoxyModel that = (SpaceItemDividerEpoxyModel) obj;

        if (getHeightRes() != that.getHeightRes()) return false;
        if (getColorRes() != that.getColorRes()) return false;
        return getShowDivider() == that.getShowDivider();
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Example: with super.hashCode() 0, height 5, colour 7 and showDivider true, the result is
        // (5*31 + 7)*31 + 1 = 5023; int overflow wraps silently.
        result = result + getHeightRes();
        result = 31 * result + getColorRes();
        result = 31 * result + (getShowDivider() ? 1 : 0);
        return result;
    }

    /**
     * This overload is typed as EpoxyModel, so chaining a setter after id(long) needs a cast,
     * unlike id(CharSequence) below.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // Prints the height under the spaceResId label and the colour under bgColorResId.
        return "SpaceItemDividerEpoxyModel_{"
                + "spaceResId=" + getHeightRes()
                + ", bgColorResId=" + getColorRes()
                + ", showDivider=" + getShowDivider()
                + "}"
                + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, SpaceDividerBaseModel.SpaceDividerHolder holder) {
    }

    @Override
    public final SpaceDividerBaseModel.SpaceDividerHolder createNewHolder(android.view.ViewParent parent) {
        return new SpaceDividerBaseModel.SpaceDividerHolder();
    }

    @Override
    public final SpaceItemDividerEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
