/*
 * Adds change tracking, equality and builder setters on top of FoodCaloriesModel for an Epoxy
 * list. The title and useOwnPadding setters each call onMutation before writing and return this
 * for chaining. addTo registers the model and records it for debug validation, which the pre- and
 * post-bind hooks then check. equals and hashCode are built from title and useOwnPadding on top of
 * the superclass result.
 */
package ingredients.views;

import app.base.UiText;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class FoodCaloriesWithBackgroundEpoxyModel extends FoodCaloriesModel implements GeneratedModel<FoodCaloriesModel.FoodCaloriesHolder> {
    public FoodCaloriesWithBackgroundEpoxyModel() {
        // Title starts as an empty Simple UiText, so it is non-null unless reassigned.
        title = new UiText.Simple("");
    }

    @Override
    public final void onVisibilityChanged(float percentHeight, float percentWidth, int height, int width, FoodCaloriesModel.FoodCaloriesHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(FoodCaloriesModel.FoodCaloriesHolder holder) {
    }

    @Override
    public final void unbind(FoodCaloriesModel.FoodCaloriesHolder holder) {
    }

    @Override
    public final void handlePostBind(FoodCaloriesModel.FoodCaloriesHolder holder, int position) {
        // Fails if a field covered by hashCode was changed while the view was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, FoodCaloriesModel.FoodCaloriesHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Recording happens after super.addTo, so the bind hooks compare against the state the
        // model had when it was added.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FoodCaloriesWithBackgroundEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FoodCaloriesModel other = (FoodCaloriesWithBackgroundEpoxyModel) o;
        UiText title = this.title;
        // UiText equality decides the title comparison; two null titles count as equal.
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        return useOwnPadding == other.useOwnPadding;
    }

    @Override
    public final int hashCode() {
        // Example with super hash h, title hash t and useOwnPadding false: (h*28629151 + t)*31 +
        // 0. A null title contributes 0, the same as a title whose hash is 0.
        int result = super.hashCode() * 28629151;
        UiText title = this.title;
        return (result + (title != null ? title.hashCode() : 0)) * 31 + (useOwnPadding ? 1 : 0);
    }

    public final FoodCaloriesWithBackgroundEpoxyModel title(UiText title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final FoodCaloriesWithBackgroundEpoxyModel useOwnPadding(boolean useOwnPadding) {
        onMutation();
        this.useOwnPadding = useOwnPadding;
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // The title is printed under the label calories.
        return "FoodCaloriesWithBackgroundEpoxyModel_{calories=" + title + ", useOwnPadding=" + useOwnPadding + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, FoodCaloriesModel.FoodCaloriesHolder holder) {
    }

    @Override
    public final FoodCaloriesModel.FoodCaloriesHolder createNewHolder(android.view.ViewParent parent) {
        return new FoodCaloriesModel.FoodCaloriesHolder();
    }
}
