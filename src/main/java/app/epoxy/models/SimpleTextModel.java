/*
 * Gives SimpleTextModel2 Epoxy's generated-model behaviour: equality and hashing over the base
 * state and text, plus checks that the model is not mutated between being added and being bound.
 * addTo registers the model with the controller and with debug validation. handlePreBind and
 * handlePostBind then compare the current state against that baseline. The visibility, attach and
 * unbind hooks only cast the holder.
 */
package app.epoxy.models;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class SimpleTextModel extends SimpleTextModel2 implements GeneratedModel<SimpleTextModel2.SimpleTextHolder> {
    public SimpleTextModel() {
        // Text defaults to empty rather than null, so equals and hashCode start from the empty
        // string's hash of 0.
        this.text = "";
    }

    @Override
    public final void onVisibilityChanged(float percentHeight, float percentWidth, int height, int width, SimpleTextModel2.SimpleTextHolder epoxyHolder) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(SimpleTextModel2.SimpleTextHolder epoxyHolder) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) epoxyHolder;
    }

    @Override
    public final void unbind(SimpleTextModel2.SimpleTextHolder epoxyHolder) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(SimpleTextModel2.SimpleTextHolder object, int position) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, SimpleTextModel2.SimpleTextHolder object, int position) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) object;
        // Runs before binding; if the model changed after addTo, this fails with the message
        // shown.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Must follow super.addTo so that the state recorded for later validation is the added
        // model's state.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Both the exact generated type and an equal base state are required; only then is text
        // compared.
        if (!(obj instanceof SimpleTextModel) || !super.equals(obj)) {
            return false;
        }
        SimpleTextModel2 other = (SimpleTextModel) obj;
        other.getClass();
        // Null-safe text comparison: both null is equal, and null against non-null is unequal.
        String str2 = this.text;
        if (str2 != null) {
            if (!str2.equals(other.text)) {
                return false;
            }
            return true;
        } else if (other.text != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Example: with base hash h and text "a" (hash 97), the result is h*28629151 + 97,
        // wrapping on int overflow.
        int hashCode = super.hashCode() * 28629151;
        String str = this.text;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // The appended base toString adds the base model's own description after the braces.
        return "SimpleTextEpoxyModel_{text=" + this.text + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int state, SimpleTextModel2.SimpleTextHolder object) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) object;
    }

    @Override
    public final SimpleTextModel2.SimpleTextHolder createNewHolder(android.view.ViewParent parent) {
        // The parent argument is ignored; each call returns a new holder.
        return new SimpleTextModel2.SimpleTextHolder();
    }
}
