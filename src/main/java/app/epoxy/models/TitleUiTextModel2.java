/*
 * Wraps TitleUiTextModel with Epoxy's generated-model behaviour. Unlike the other models, it reads
 * and writes state through the base class's getters and setters rather than through fields. The
 * chainable setters call onMutation before delegating. equals and hashCode cover the title,
 * showDivider and paddingTop on top of the base state. The bind hooks check the model against the
 * baseline recorded by addTo. The remaining lifecycle hooks are empty.
 */
package app.epoxy.models;

import app.base.UiText;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class TitleUiTextModel2 extends TitleUiTextModel implements GeneratedModel<TitleUiTextModel.TitleUiTextHolder> {
    public TitleUiTextModel2() {
        // The default title is a UiText.Resource built from 0 and an empty argument list, and
        // paddingTop defaults to -1; showDivider keeps the base class's value.
        setTitle(new UiText.Resource(0, java.util.Collections.emptyList()));
        setPaddingTop(-1);
    }

    @Override
    public final void onVisibilityChanged(float percentHeight, float percentWidth, int height, int width, TitleUiTextModel.TitleUiTextHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(TitleUiTextModel.TitleUiTextHolder holder) {
    }

    @Override
    public final void unbind(TitleUiTextModel.TitleUiTextHolder holder) {
    }

    @Override
    public final void handlePostBind(TitleUiTextModel.TitleUiTextHolder holder, int position) {
        // Fails with this message if binding changed the model's state.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, TitleUiTextModel.TitleUiTextHolder holder, int position) {
        // Fails if the model was mutated after addTo but before it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug-validation registration follows super.addTo, so the baseline reflects the model as
        // added.
        addWithDebugValidation(controller);
    }

    public final TitleUiTextModel2 title(UiText title) {
        // onMutation must run before setTitle so that a change to an already-added model is
        // reported rather than silently applied; the other two setters follow the same order.
        onMutation();
        setTitle(title);
        return this;
    }

    public final TitleUiTextModel2 showDivider(boolean showDivider) {
        onMutation();
        setShowDivider(showDivider);
        return this;
    }

    public final TitleUiTextModel2 paddingTop(int paddingTop) {
        onMutation();
        setPaddingTop(paddingTop);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TitleUiTextModel2) || !super.equals(obj)) {
            return false;
        }
        TitleUiTextModel other = (TitleUiTextModel2) obj;
        other.getClass();
        UiText uiText = getTitle();
        // A null title equals only a null title; otherwise UiText.equals decides.
        if (uiText == null ? other.getTitle() != null : !uiText.equals(other.getTitle())) {
            return false;
        }
        if (getShowDivider() == other.getShowDivider() && getPaddingTop() == other.getPaddingTop()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        UiText uiText = getTitle();
        // Example: with base hash h, title hash t, showDivider false and paddingTop -1, the result
        // is (h*28629151 + t)*961*31 - 1, wrapping on int overflow.
        return (((hashCode + (uiText != null ? uiText.hashCode() : 0)) * 961) + (getShowDivider() ? 1 : 0)) * 31 + getPaddingTop();
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // useOwnPadding is printed as the constant false, not read from the model.
        return "TitleUiTextEpoxyModel_{title=" + getTitle() + ", useOwnPadding=false, showDivider=" + getShowDivider() + ", paddingTop=" + getPaddingTop() + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int state, TitleUiTextModel.TitleUiTextHolder holder) {
    }

    @Override
    public final TitleUiTextModel.TitleUiTextHolder createNewHolder(android.view.ViewParent parent) {
        return new TitleUiTextModel.TitleUiTextHolder();
    }
}
