/*
 * Adds equality, hashing and debug validation on top of RecipeSwapIngredientTitleModel for an
 * Epoxy list row with a title, an indent flag, a top padding resource and an info callback. addTo
 * registers the model and records it for debug validation, which the pre- and post-bind hooks
 * check. equals and hashCode cover titleText, indented, topPaddingRes and only whether onInfoClick
 * is set. Both id overloads return this typed as the subclass.
 */
package ingredients.views;

import app.base.UiText;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class RecipeSwapIngredientTitleEpoxyModel extends RecipeSwapIngredientTitleModel implements GeneratedModel<RecipeSwapIngredientTitleModel.RecipeSwapIngredientTitleHolder> {
    public RecipeSwapIngredientTitleEpoxyModel() {
        titleText = new UiText.Simple("");
        // topPaddingRes starts at -1, which equals and hashCode treat like any other number; for
        // example, it adds -1 directly into the hash.
        topPaddingRes = -1;
    }

    @Override
    public final void onViewAttachedToWindow(RecipeSwapIngredientTitleModel.RecipeSwapIngredientTitleHolder holder) {
    }

    @Override
    public final void handlePostBind(RecipeSwapIngredientTitleModel.RecipeSwapIngredientTitleHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, RecipeSwapIngredientTitleModel.RecipeSwapIngredientTitleHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecipeSwapIngredientTitleEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RecipeSwapIngredientTitleModel other = (RecipeSwapIngredientTitleEpoxyModel) o;
        UiText titleText = this.titleText;
        if (titleText != null ? !titleText.equals(other.titleText) : other.titleText != null) {
            return false;
        }
        if (indented != other.indented) {
            return false;
        }
        if (topPaddingRes != other.topPaddingRes) {
            return false;
        }
        // onInfoClick is compared only by whether it is set, so different non-null lambdas leave
        // two models equal.
        return (onInfoClick == null) == (other.onInfoClick == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        UiText titleText = this.titleText;
        // Example with super hash h, title hash t, indented false, topPaddingRes -1 and no
        // onInfoClick: (((h*28629151 + t)*31 + 0)*31 - 1)*31 + 0.
        return (((result + (titleText != null ? titleText.hashCode() : 0)) * 31 + (indented ? 1 : 0)) * 31 + topPaddingRes) * 31 + (onInfoClick != null ? 1 : 0);
    }

    @Override
    public final RecipeSwapIngredientTitleEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Overriding both id overloads keeps the return type as this class, so callers keep a typed
     * reference after setting the id.
     */
    @Override
    public final RecipeSwapIngredientTitleEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentHeight, float percentWidth, int height, int width, RecipeSwapIngredientTitleModel.RecipeSwapIngredientTitleHolder holder) {
    }

    @Override
    public final String toString() {
        // indented is printed under the label useOwnPadding and topPaddingRes under paddingTop;
        // onInfoClick is not printed.
        return "RecipeSwapIngredientTitleEpoxyModel_{title=" + titleText + ", useOwnPadding=" + indented + ", paddingTop=" + topPaddingRes + "}"
                + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, RecipeSwapIngredientTitleModel.RecipeSwapIngredientTitleHolder holder) {
    }

    @Override
    public final void unbind(RecipeSwapIngredientTitleModel.RecipeSwapIngredientTitleHolder holder) {
    }

    @Override
    public final RecipeSwapIngredientTitleModel.RecipeSwapIngredientTitleHolder createNewHolder(android.view.ViewParent parent) {
        return new RecipeSwapIngredientTitleModel.RecipeSwapIngredientTitleHolder();
    }
}
