/*
 * Describes an overline title row with a simple-text title, an indent flag and top and bottom
 * padding resources, and binds it through a TitleOverlineHolder. Each setter calls onMutation and
 * then stores its value, and hasPadding writes the indented field. equals and hashCode compare all
 * four values, with the title compared by content and a null title treated as a value of its own.
 * addTo records state after adding, and the pre-bind and post-bind checks compare against that
 * record.
 */
package app.ui.models;

import app.base.UiText;

public final class TitleTextOverlineEpoxyModel extends TitleOverlineModelBase implements
        com.airbnb.epoxy.GeneratedModel<TitleOverlineModelBase.TitleOverlineHolder> {

    /**
     * The title defaults to an empty simple text, so a fresh model never has a null title.
     */
    public TitleTextOverlineEpoxyModel() {
        super();
        this.titleStyle = new UiText.Simple("");
    }

    @Override
    public void handlePostBind(TitleOverlineHolder object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, TitleOverlineHolder object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // addWithDebugValidation must follow the base addTo so that the recorded state belongs to
        // a model already in the controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TitleTextOverlineEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TitleTextOverlineEpoxyModel that = (TitleTextOverlineEpoxyModel) o;
        if (titleStyle != null ? !titleStyle.equals(that.titleStyle) : that.titleStyle != null) {
            return false;
        }
        // The indent flag and both paddings are primitives, so they compare directly.
        if (indented != that.indented) {
            return false;
        }
        if (topPaddingRes != that.topPaddingRes) {
            return false;
        }
        if (bottomPaddingRes != that.bottomPaddingRes) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5; the 961 (31^2) step keeps a slot for the fixed showDivider
        int result = super.hashCode() * 28629151;
        // Worked example: with a super hash of 0, a null title, indent on and both paddings 0,
        // result runs 0, 1, 961, then 29791; a top padding of 5 instead makes the third step 966.
        result = result + (titleStyle != null ? titleStyle.hashCode() : 0);
        result = 31 * result + (indented ? 1 : 0);
        result = 961 * result + topPaddingRes;
        result = 31 * result + bottomPaddingRes;
        return result;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The visibility and unbind hooks leave the holder untouched for this row.
     */
    @Override
    public void onVisibilityChanged(float x, float y, int totalWidth, int totalHeight, TitleOverlineHolder object) {
    }

    @Override
    public void onVisibilityStateChanged(int position, TitleOverlineHolder object) {
    }

    @Override
    public void unbind(TitleOverlineHolder object) {
    }

    @Override
    public String toString() {
        // The useSidePadding label reports the indented field, and showDivider is always printed
        // as false.
        return "TitleTextOverlineEpoxyModel_{" +
                "title=" + titleStyle +
                ", useSidePadding=" + indented +
                ", showDivider=" + false +
                ", paddingTop=" + topPaddingRes +
                ", paddingBottom=" + bottomPaddingRes +
                "}" + super.toString();
    }

    @Override
    public TitleOverlineHolder createNewHolder(android.view.ViewParent parent) {
        return new TitleOverlineHolder();
    }

    /**
     * Only UiText.Simple is accepted, matching the kind of text the constructor uses as its
     * default.
     */
    public TitleTextOverlineEpoxyModel title(UiText.Simple title) {
        onMutation();
        this.titleStyle = title;
        return this;
    }

    public TitleTextOverlineEpoxyModel hasPadding(boolean hasPadding) {
        onMutation();
        this.indented = hasPadding;
        return this;
    }

    public TitleTextOverlineEpoxyModel topPadding(int topPadding) {
        onMutation();
        this.topPaddingRes = topPadding;
        return this;
    }

    public TitleTextOverlineEpoxyModel bottomPadding(int bottomPadding) {
        onMutation();
        this.bottomPaddingRes = bottomPadding;
        return this;
    }
}
