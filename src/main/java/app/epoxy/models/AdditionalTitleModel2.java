/*
 * Adds value equality, hashing and bind-time mutation checks to AdditionalTitleModel for the Epoxy
 * list library. The controller calls addTo, then handlePreBind before binding and handlePostBind
 * after it. Both bind hooks verify that the model has not changed since it was added. Equality and
 * hashing cover the base model plus text and paddingBottom. The visibility, attach and unbind
 * hooks only cast the holder and do nothing else.
 */
package app.epoxy.models;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class AdditionalTitleModel2 extends AdditionalTitleModel implements GeneratedModel<AdditionalTitleModel.AdditionalTitleHolder> {
    /**
     * Starts with empty text and a paddingBottom of -1, and equals and hashCode see these values
     * until they change.
     */
    public AdditionalTitleModel2() {
        this.text = "";
        this.paddingBottom = -1;
    }

    @Override
    public final void onVisibilityChanged(float percentHeight, float percentWidth, int height, int width, AdditionalTitleModel.AdditionalTitleHolder epoxyHolder) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(AdditionalTitleModel.AdditionalTitleHolder epoxyHolder) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) epoxyHolder;
    }

    @Override
    public final void unbind(AdditionalTitleModel.AdditionalTitleHolder epoxyHolder) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(AdditionalTitleModel.AdditionalTitleHolder object, int position) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) object;
        // Fails with this message when the model's state differs from the state recorded when it
        // was added, meaning it was mutated while being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, AdditionalTitleModel.AdditionalTitleHolder object, int position) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) object;
        // Catches a change made after addTo but before binding; the only difference from the
        // post-bind check is the message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers with debug validation after the base addTo, which gives the pre-bind and
        // post-bind checks their baseline.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // An equal base state and the exact generated type are both required before any field is
        // compared.
        if (!(obj instanceof AdditionalTitleModel2) || !super.equals(obj)) {
            return false;
        }
        AdditionalTitleModel other = (AdditionalTitleModel2) obj;
        other.getClass();
        String str2 = this.text;
        // Null-safe: two null texts count as equal, while null against non-null does not.
        if (str2 != null) {
            if (!str2.equals(other.text)) {
                return false;
            }
        } else if (other.text != null) {
            return false;
        }
        if (this.paddingBottom == other.paddingBottom) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with a base hash h, empty text (hash 0) and paddingBottom -1, the result is
        // (h*28629151 + 0)*961 - 1, wrapping on int overflow. The factor 961 is 31*31.
        int hashCode = super.hashCode() * 28629151;
        String str = this.text;
        return ((hashCode + (str != null ? str.hashCode() : 0)) * 961) + this.paddingBottom;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // The label "title" shows the text field, and useOwnPadding is printed as the constant
        // false rather than read from state.
        return "AdditionalTitleEpoxyModel_{title=" + this.text + ", useOwnPadding=false, bottomExtraPadding=" + this.paddingBottom + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int state, AdditionalTitleModel.AdditionalTitleHolder object) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) object;
    }

    @Override
    public final AdditionalTitleModel.AdditionalTitleHolder createNewHolder(android.view.ViewParent parent) {
        // The parent view is not used; a new empty holder is returned on each call.
        return new AdditionalTitleModel.AdditionalTitleHolder();
    }
}
