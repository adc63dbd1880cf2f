/*
 * Describes a section title row with a UiText title, a horizontal padding flag, an optional action
 * button, top and bottom padding resources and a callbacks object, and binds it through a
 * TitleBodyModel Holder. Chained setters store each value after onMutation, under names that
 * differ from the fields: hasPadding sets hasHorizontalPadding, showClearButton sets showAction
 * and onClearClick sets callbacks. equals and hashCode compare every stored value by content
 * except callbacks, which counts only by presence. addTo records state after adding so that the
 * pre-bind and post-bind checks can catch later changes.
 */
package app.ui.models;

import app.base.UiText;

public final class TitleBody1SemiBoldEpoxyModel extends TitleBodyModel implements
        com.airbnb.epoxy.GeneratedModel<TitleBodyModel.Holder> {

    /**
     * The title starts as an empty simple text, not null, so equals uses UiText's own comparison
     * by default.
     */
    public TitleBody1SemiBoldEpoxyModel() {
        super();
        this.titleStyle = new UiText.Simple("");
    }

    @Override
    public void handlePostBind(TitleBodyModel.Holder object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, TitleBodyModel.Holder object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The order matters: the state captured by addWithDebugValidation is what handlePreBind
        // and handlePostBind check, so it must be taken once the model is in the controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TitleBody1SemiBoldEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TitleBody1SemiBoldEpoxyModel that = (TitleBody1SemiBoldEpoxyModel) o;
        if (titleStyle != null ? !titleStyle.equals(that.titleStyle) : that.titleStyle != null) {
            return false;
        }
        if (hasHorizontalPadding != that.hasHorizontalPadding) {
            return false;
        }
        if (showAction != that.showAction) {
            return false;
        }
        if (topPaddingRes != that.topPaddingRes) {
            return false;
        }
        if (bottomPaddingRes != that.bottomPaddingRes) {
            return false;
        }
        // Callbacks count only by presence, so swapping one callbacks object for another leaves
        // the models equal.
        if ((callbacks == null) != (that.callbacks == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5; the 961 (31^2) step keeps a slot for the fixed showDivider
        int result = super.hashCode() * 28629151;
        // Worked example: with a super hash of 0, a null title, side padding on, no action button,
        // both paddings 0 and no callbacks, result runs 0, 1, 961, 29791, 923521, then 28629151.
        result = result + (titleStyle != null ? titleStyle.hashCode() : 0);
        result = 31 * result + (hasHorizontalPadding ? 1 : 0);
        result = 961 * result + (showAction ? 1 : 0);
        result = 31 * result + topPaddingRes;
        result = 31 * result + bottomPaddingRes;
        result = 31 * result + (callbacks != null ? 1 : 0);
        return result;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float x, float y, int totalWidth, int totalHeight, TitleBodyModel.Holder object) {
        Holder holderObj = (Holder) object;
    }

    @Override
    public void onVisibilityStateChanged(int position, TitleBodyModel.Holder object) {
        Holder holderObj = (Holder) object;
    }

    @Override
    public void unbind(TitleBodyModel.Holder object) {
        Holder holderObj = (Holder) object;
    }

    @Override
    public String toString() {
        // showDivider is printed as a constant false rather than read from a field, and callbacks
        // are not printed.
        return "TitleBody1SemiBoldEpoxyModel_{" +
                "title=" + titleStyle +
                ", useSidePadding=" + hasHorizontalPadding +
                ", showDivider=" + false +
                ", showActionButton=" + showAction +
                ", paddingTop=" + topPaddingRes +
                ", paddingBottom=" + bottomPaddingRes +
                "}" + super.toString();
    }

    @Override
    public TitleBodyModel.Holder createNewHolder(android.view.ViewParent parent) {
        return new Holder();
    }

    /**
     * Any UiText is accepted here, not only the simple kind used by the constructor.
     */
    public TitleBody1SemiBoldEpoxyModel title(UiText title) {
        onMutation();
        this.titleStyle = title;
        return this;
    }

    public TitleBody1SemiBoldEpoxyModel hasPadding(boolean hasPadding) {
        onMutation();
        this.hasHorizontalPadding = hasPadding;
        return this;
    }

    /**
     * This value feeds showAction, which equals, hashCode and toString report as showActionButton.
     */
    public TitleBody1SemiBoldEpoxyModel showClearButton(boolean showClearButton) {
        onMutation();
        this.showAction = showClearButton;
        return this;
    }

    public TitleBody1SemiBoldEpoxyModel topPadding(int topPadding) {
        onMutation();
        this.topPaddingRes = topPadding;
        return this;
    }

    public TitleBody1SemiBoldEpoxyModel bottomPadding(int bottomPadding) {
        onMutation();
        this.bottomPaddingRes = bottomPadding;
        return this;
    }

    /**
     * The object is stored as given, and equality sees only whether it is null.
     */
    public TitleBody1SemiBoldEpoxyModel onClearClick(app.callbacks7.TitleBodyCallbacks onClearClick) {
        onMutation();
        this.callbacks = onClearClick;
        return this;
    }
}
