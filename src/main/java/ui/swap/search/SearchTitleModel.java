/*
 * Epoxy model for a title row bound to SwapSearchTitleModel.SwapSearchTitleHolder. Its state is
 * titleStyle, hasHorizontalPadding and topPaddingRes, and equals, hashCode and toString all cover
 * these three. Epoxy records the hashCode in addTo and rechecks it before and after each bind, so
 * none of these fields may change once the model has been added.
 */
package ui.swap.search;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import app.base.UiText;

public final class SearchTitleModel extends SwapSearchTitleModel implements GeneratedModel<SwapSearchTitleModel.SwapSearchTitleHolder> {
    /**
     * Defaults give a non-null titleStyle and a topPaddingRes of -1, so equals and hashCode see
     * these values until a caller sets others.
     */
    public SearchTitleModel() {
        UiText.Simple simple = new UiText.Simple("");
        this.titleStyle = simple;
        this.topPaddingRes = -1;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder) {
    }

    @Override
    public final void onViewAttachedToWindow(SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder) {
    }

    @Override
    public final void unbind(SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder) {
    }

    @Override
    public final void handlePostBind(SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder, int i) {
        // Throws if binding changed titleStyle, hasHorizontalPadding or topPaddingRes, since all
        // three feed hashCode.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder, int i) {
        // Throws if any of the three fields was set after the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash only after super.addTo has placed the model in the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchTitleModel) || !super.equals(obj)) {
            return false;
        }
        SearchTitleModel other = (SearchTitleModel) obj;
        other.getClass();
        UiText uiText = this.titleStyle;
        // A null titleStyle equals only another null, while a non-null one defers to
        // UiText.equals.
        if (uiText == null ? other.titleStyle != null : !uiText.equals(other.titleStyle)) {
            return false;
        }
        if (this.hasHorizontalPadding != other.hasHorizontalPadding) {
            return false;
        }
        // topPaddingRes is the last field checked, and a match here means every field agreed.
        if (this.topPaddingRes == other.topPaddingRes) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the parent hash, the title hash, the padding flag as 1 or 0, and topPaddingRes.
        // With a parent hash of 0, a title hash of 0, padding true and topPaddingRes -1, the
        // result is ((0*31+1)*31) + (-1) = 30.
        int hashCode = (super.hashCode() * 28629151) + (this.titleStyle != null ? this.titleStyle.hashCode() : 0);
        return (((hashCode * 31) + (this.hasHorizontalPadding ? 1 : 0)) * 31) + this.topPaddingRes;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        // The labels printed differ from the field names: titleStyle shows as title,
        // hasHorizontalPadding as useOwnPadding, and topPaddingRes as paddingTop.
        return "SwapSearchTitleEpoxyModel_{title=" + this.titleStyle + ", useOwnPadding=" + this.hasHorizontalPadding + ", paddingTop=" + this.topPaddingRes + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int i, SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder) {
    }

    @Override
    public final SwapSearchTitleModel.SwapSearchTitleHolder createNewHolder(android.view.ViewParent parent) {
        // Creates a new holder for each view, ignoring the parent.
        return new SwapSearchTitleModel.SwapSearchTitleHolder();
    }
}
