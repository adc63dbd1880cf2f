/*
 * Adds change tracking, equality and builder setters on top of IngredientEditItemModel for an
 * Epoxy list row. The row has a title, an amount, an image URL, an underline flag and edit, swap
 * and delete callbacks. Every setter calls onMutation before writing and returns this. addTo
 * registers the model and records it for debug validation, and the bind hooks check that it has
 * not changed since. equals and hashCode compare the data fields by value and the three callbacks
 * only by whether they are set.
 */
package ingredients.views;

import app.base.UiText;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class IngredientEditItemEpoxyModel extends IngredientEditItemModel implements GeneratedModel<IngredientEditItemModel.IngredientEditHolder> {
    /**
     * Defaults make title, amount and imageUrl non-null and turn the underline on; the null
     * branches in equals and hashCode matter only after a setter stores null.
     */
    public IngredientEditItemEpoxyModel() {
        title = new UiText.Simple("");
        amount = new UiText.Simple("");
        imageUrl = "";
        underlineVisible = true;
    }

    @Override
    public final void onVisibilityChanged(float percentHeight, float percentWidth, int height, int width, IngredientEditItemModel.IngredientEditHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(IngredientEditItemModel.IngredientEditHolder holder) {
    }

    @Override
    public final void unbind(IngredientEditItemModel.IngredientEditHolder holder) {
    }

    @Override
    public final void handlePostBind(IngredientEditItemModel.IngredientEditHolder holder, int position) {
        // Fails if a field covered by hashCode changed during the bind call, including the title
        // or amount text.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, IngredientEditItemModel.IngredientEditHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Recording follows super.addTo, so later checks compare against the state at the time of
        // adding.
        addWithDebugValidation(controller);
    }

    /**
     * Accepts only UiText.Simple, matching the field type that hashCode reads getText from.
     */
    public final IngredientEditItemEpoxyModel title(UiText.Simple title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final IngredientEditItemEpoxyModel amount(UiText.Simple amount) {
        onMutation();
        this.amount = amount;
        return this;
    }

    public final IngredientEditItemEpoxyModel imageUrl(String imageUrl) {
        onMutation();
        this.imageUrl = imageUrl;
        return this;
    }

    public final IngredientEditItemEpoxyModel underlineVisible(boolean underlineVisible) {
        onMutation();
        this.underlineVisible = underlineVisible;
        return this;
    }

    public final IngredientEditItemEpoxyModel onEditClick(kotlin.jvm.functions.Function0<kotlin.Unit> onEditClick) {
        onMutation();
        this.onEditClick = onEditClick;
        return this;
    }

    public final IngredientEditItemEpoxyModel onSwapClick(kotlin.jvm.functions.Function0<kotlin.Unit> onSwapClick) {
        onMutation();
        this.onSwapClick = onSwapClick;
        return this;
    }

    public final IngredientEditItemEpoxyModel onDeleteClick(kotlin.jvm.functions.Function0<kotlin.Unit> onDeleteClick) {
        onMutation();
        this.onDeleteClick = onDeleteClick;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IngredientEditItemEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        IngredientEditItemModel other = (IngredientEditItemEpoxyModel) o;
        UiText.Simple title = this.title;
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        UiText.Simple amount = this.amount;
        if (amount != null ? !amount.equals(other.amount) : other.amount != null) {
            return false;
        }
        String imageUrl = this.imageUrl;
        if (imageUrl != null ? !imageUrl.equals(other.imageUrl) : other.imageUrl != null) {
            return false;
        }
        if (underlineVisible != other.underlineVisible) {
            return false;
        }
        // The three callbacks count only by presence, so replacing one non-null lambda with
        // another leaves the models equal.
        if ((onEditClick == null) != (other.onEditClick == null)) {
            return false;
        }
        if ((onSwapClick == null) != (other.onSwapClick == null)) {
            return false;
        }
        return (onDeleteClick == null) == (other.onDeleteClick == null);
    }

    @Override
    public final int hashCode() {
        // Example with super hash h: h*28629151 is extended by the title text, amount text and
        // imageUrl hashes, each step multiplying by 31. With underlineVisible true and all three
        // callbacks null, the tail is (X*31 + 1)*961*961, where X is the value after imageUrl is
        // added.
        int result = super.hashCode() * 28629151;
        UiText.Simple title = this.title;
        // The title is hashed through its text, so equal titles must have equal texts for
        // equals and hashCode to agree.
        int withTitle = (result + (title != null ? title.getText().hashCode() : 0)) * 31;
        UiText.Simple amount = this.amount;
        int withAmount = (withTitle + (amount != null ? amount.getText().hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        // 961 = 31 * 31: the constant useOwnPadding (false) contributes 0
        return ((((withAmount + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31 + (underlineVisible ? 1 : 0)) * 961 + (onEditClick != null ? 1 : 0)) * 31
                + (onSwapClick != null ? 1 : 0)) * 31 + (onDeleteClick != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // The label showUnderline prints underlineVisible, and useOwnPadding is printed as the
        // literal false; the callbacks are not printed.
        return "IngredientEditItemEpoxyModel_{title=" + title + ", amount=" + amount + ", imageUrl=" + imageUrl + ", showUnderline=" + underlineVisible
                + ", useOwnPadding=false}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, IngredientEditItemModel.IngredientEditHolder holder) {
    }

    @Override
    public final IngredientEditItemModel.IngredientEditHolder createNewHolder(android.view.ViewParent parent) {
        return new IngredientEditItemModel.IngredientEditHolder();
    }
}
