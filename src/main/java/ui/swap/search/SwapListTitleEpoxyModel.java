/*
 * Epoxy model for a list title row bound to SwapListTitleModel.Holder. Its state is the title, the
 * showSeeAll flag and whether a seeAllListener is set. equals and hashCode use the listener only
 * by presence, so swapping one non-null listener for another leaves the model equal and its hash
 * unchanged. Epoxy's pre- and post-bind hooks recheck the hash recorded in addTo.
 */
package ui.swap.search;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import app.base.UiText;

public final class SwapListTitleEpoxyModel extends SwapListTitleModel implements GeneratedModel<SwapListTitleModel.Holder> {
    public SwapListTitleEpoxyModel() {
        UiText.Simple simple = new UiText.Simple("");
        // title starts non-null, so comparisons use UiText.equals until a caller replaces it.
        this.title = simple;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, SwapListTitleModel.Holder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(SwapListTitleModel.Holder holder) {
    }

    @Override
    public final void unbind(SwapListTitleModel.Holder holder) {
    }

    @Override
    public final void handlePostBind(SwapListTitleModel.Holder holder, int i) {
        // Throws when binding changed the title, the flag, or whether a listener is set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, SwapListTitleModel.Holder holder, int i) {
        // Throws when any hashed field was altered after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the recorded hash reflects the added state.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SwapListTitleEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        SwapListTitleEpoxyModel other = (SwapListTitleEpoxyModel) obj;
        other.getClass();
        UiText uiText = this.title;
        // Null-aware comparison of title, where null matches only null.
        if (uiText == null ? other.title != null : !uiText.equals(other.title)) {
            return false;
        }
        if (this.showSeeAll != other.showSeeAll) {
            return false;
        }
        // Only presence is compared: both null or both non-null counts as equal.
        if ((this.seeAllListener == null) != (other.seeAllListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() * 28629151) + (this.title != null ? this.title.hashCode() : 0);
        // The title-based hash is multiplied by 961, the flag added as 1 or 0, then multiplied by
        // 31 with 1 added if a listener is set. With a parent hash of 0, a title hash of 0,
        // showSeeAll true and a listener present: (1*31)+1 = 32.
        return (((hashCode * 961) + (this.showSeeAll ? 1 : 0)) * 31) + (this.seeAllListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        // The listener is left out of the printed form, and useOwnPadding is printed as a fixed
        // false.
        return "SwapListTitleEpoxyModel_{title=" + this.title + ", useOwnPadding=" + false + ", showSeeAllBtn=" + this.showSeeAll + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int i, SwapListTitleModel.Holder holder) {
    }

    @Override
    public final SwapListTitleModel.Holder createNewHolder(android.view.ViewParent parent) {
        // Makes a separate holder for each view, and the parent is unused.
        return new SwapListTitleModel.Holder();
    }
}
