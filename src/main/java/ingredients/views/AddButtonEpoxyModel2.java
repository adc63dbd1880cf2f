/*
 * Adds change tracking, equality and builder setters on top of AddButtonEpoxyModel for use in an
 * Epoxy list. Each setter calls onMutation before writing its field and returns this for chaining.
 * addTo registers the model and then records it for debug validation, and the pre- and post-bind
 * hooks check that nothing changed since then. equals and hashCode cover title, useOwnPadding and
 * only whether onAddClick is set, and Epoxy compares models with them.
 */
package ingredients.views;

import app.base.UiText;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class AddButtonEpoxyModel2 extends AddButtonEpoxyModel implements GeneratedModel<AddButtonEpoxyModel.AddButtonHolder> {
    public AddButtonEpoxyModel2() {
        // Title defaults to an empty Simple UiText.
        title = new UiText.Simple("");
    }

    @Override
    public final void onVisibilityChanged(float percentHeight, float percentWidth, int height, int width, AddButtonEpoxyModel.AddButtonHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(AddButtonEpoxyModel.AddButtonHolder holder) {
    }

    @Override
    public final void unbind(AddButtonEpoxyModel.AddButtonHolder holder) {
    }

    @Override
    public final void handlePostBind(AddButtonEpoxyModel.AddButtonHolder holder, int position) {
        // The check depends on hashCode, so changing any field it covers inside the bind call
        // fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, AddButtonEpoxyModel.AddButtonHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is added first, then addWithDebugValidation records it for the later
        // validation checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AddButtonEpoxyModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AddButtonEpoxyModel other = (AddButtonEpoxyModel2) o;
        UiText title = this.title;
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        if (useOwnPadding != other.useOwnPadding) {
            return false;
        }
        // Callbacks are compared only by whether they are set, so two models with different
        // non-null onAddClick lambdas are equal, and swapping the lambda alone does not make them
        // differ.
        return (onAddClick == null) == (other.onAddClick == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth power. Example with super hash h, title null, useOwnPadding
        // true and onAddClick set: ((h*28629151 + 0)*31 + 1)*31 + 1; overflow wraps silently.
        int result = super.hashCode() * 28629151;
        UiText title = this.title;
        return ((result + (title != null ? title.hashCode() : 0)) * 31 + (useOwnPadding ? 1 : 0)) * 31 + (onAddClick != null ? 1 : 0);
    }

    public final AddButtonEpoxyModel2 title(UiText title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final AddButtonEpoxyModel2 useOwnPadding(boolean useOwnPadding) {
        onMutation();
        this.useOwnPadding = useOwnPadding;
        return this;
    }

    public final AddButtonEpoxyModel2 onAddClick(kotlin.jvm.functions.Function0<kotlin.Unit> onAddClick) {
        onMutation();
        this.onAddClick = onAddClick;
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "AddButtonEpoxyModel_{title=" + title + ", useOwnPadding=" + useOwnPadding + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, AddButtonEpoxyModel.AddButtonHolder holder) {
    }

    @Override
    public final AddButtonEpoxyModel.AddButtonHolder createNewHolder(android.view.ViewParent parent) {
        return new AddButtonEpoxyModel.AddButtonHolder();
    }
}
