/*
 * Wraps RecipeSearchEmptyModel for an Epoxy list without adding any fields or setters of its own.
 * addTo registers the model and records it for debug validation, which the pre- and post-bind
 * hooks then check. The visibility, attach and unbind hooks do nothing. Equality and hash depend
 * only on the superclass state.
 */
package ingredients.views;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class RecipeSearchIngredientEmptyEpoxyModel extends RecipeSearchEmptyModel implements GeneratedModel<RecipeSearchEmptyModel.RecipeSearchEmptyHolder> {

    @Override
    public final void onViewAttachedToWindow(RecipeSearchEmptyModel.RecipeSearchEmptyHolder holder) {
    }

    @Override
    public final void handlePostBind(RecipeSearchEmptyModel.RecipeSearchEmptyHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, RecipeSearchEmptyModel.RecipeSearchEmptyHolder holder, int position) {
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
        if (!(o instanceof RecipeSearchIngredientEmptyEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // There are no fields of its own to compare, so any two instances that pass super.equals
        // are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power; for example, a super hash of 2 gives 1847042, and a
        // large super hash wraps on overflow.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentHeight, float percentWidth, int height, int width, RecipeSearchEmptyModel.RecipeSearchEmptyHolder holder) {
    }

    @Override
    public final String toString() {
        // Prints empty braces, since there are no own fields, followed by the superclass text.
        return "RecipeSearchIngredientEmptyEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, RecipeSearchEmptyModel.RecipeSearchEmptyHolder holder) {
    }

    @Override
    public final void unbind(RecipeSearchEmptyModel.RecipeSearchEmptyHolder holder) {
    }

    @Override
    public final RecipeSearchEmptyModel.RecipeSearchEmptyHolder createNewHolder(android.view.ViewParent parent) {
        return new RecipeSearchEmptyModel.RecipeSearchEmptyHolder();
    }
}
