/*
 * Epoxy model bound to a SwapSearchRequestTitleModel.Holder whose only state is the title text.
 * equals and hashCode both include title, so the debug checks Epoxy runs in the pre- and post-bind
 * hooks fail if title is reassigned after addTo. Visibility, attach and unbind callbacks are
 * empty.
 */
package ui.swap.search;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import app.base.UiText;

public final class SectionTitleModel extends SwapSearchRequestTitleModel implements GeneratedModel<SwapSearchRequestTitleModel.Holder> {
    public SectionTitleModel() {
        UiText.Simple simple = new UiText.Simple("");
        // A non-null default title means equals and hashCode use UiText comparison until the field
        // is replaced.
        this.title = simple;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, SwapSearchRequestTitleModel.Holder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(SwapSearchRequestTitleModel.Holder holder) {
    }

    @Override
    public final void unbind(SwapSearchRequestTitleModel.Holder holder) {
    }

    @Override
    public final void handlePostBind(SwapSearchRequestTitleModel.Holder holder, int i) {
        // Fails if title was changed while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, SwapSearchRequestTitleModel.Holder holder, int i) {
        // Fails if title changed between addTo and the bind, because its hash no longer matches.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Placed after super.addTo so the hash captured reflects the fully added model.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SectionTitleModel) || !super.equals(obj)) {
            return false;
        }
        SectionTitleModel other = (SectionTitleModel) obj;
        other.getClass();
        UiText uiText = this.title;
        // Null-aware title comparison: two null titles match, and a null title never matches a
        // non-null one.
        if (uiText == null ? other.title != null : !uiText.equals(other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        // The title's hash is added to the scaled parent hash. A parent hash of 0 and a title hash
        // of 5 give 5, and a null title contributes 0.
        return hashCode + (this.title != null ? this.title.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        // Includes the title and then the parent's own string form.
        return "SwapSearchRequestTitleItemEpoxyModel_{title=" + this.title + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int i, SwapSearchRequestTitleModel.Holder holder) {
    }

    @Override
    public final SwapSearchRequestTitleModel.Holder createNewHolder(android.view.ViewParent parent) {
        // Each view receives a fresh holder, and the parent is unused.
        return new SwapSearchRequestTitleModel.Holder();
    }
}
