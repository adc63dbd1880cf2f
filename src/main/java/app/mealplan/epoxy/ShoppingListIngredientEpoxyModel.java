package app.mealplan.epoxy;

/**
 * Adds Epoxy list-model behaviour to the fields of IngredientModel: an ingredient, two text
 * fields, checked, first and last flags, a checked-change callback and unitInfo. Equality and
 * hashing decide whether diffing sees a row as changed, so toggling checked or becoming the first
 * or last item changes the model, while swapping callbacks does not. addTo sets the state that the
 * pre- and post-bind checks compare against; unbind defers to IngredientModel.
 */
public final class ShoppingListIngredientEpoxyModel extends IngredientModel implements com.airbnb.epoxy.GeneratedModel<IngredientModel.IngredientHolder> {
   @Override
   public void onViewAttachedToWindow(IngredientModel.IngredientHolder holder) {
   }

   @Override
   public void handlePostBind(IngredientModel.IngredientHolder object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, IngredientModel.IngredientHolder object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ShoppingListIngredientEpoxyModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ShoppingListIngredientEpoxyModel that = (ShoppingListIngredientEpoxyModel)o;
         // The object and text fields use null-safe equals: both null match, one null differs.
         if (this.ingredient != null) {
            if (!this.ingredient.equals(that.ingredient)) {
               return false;
            }
         } else if (that.ingredient != null) {
            return false;
         }

         if (this.unitText != null) {
            if (!this.unitText.equals(that.unitText)) {
               return false;
            }
         } else if (that.unitText != null) {
            return false;
         }

         if (this.buyMoreText != null) {
            if (!this.buyMoreText.equals(that.buyMoreText)) {
               return false;
            }
         } else if (that.buyMoreText != null) {
            return false;
         }

         // isFirstItem and isLastItem take part in equality, so adding or removing a neighbour
         // that changes which item is first or last makes that item differ too.
         if (this.checked != that.checked) {
            return false;
         } else if (this.isFirstItem != that.isFirstItem) {
            return false;
         } else if (this.isLastItem != that.isLastItem) {
            return false;
         } else if ((this.onCheckedChange == null) != (that.onCheckedChange == null)) {
            return false;
         } else {
            // unitInfo, like onCheckedChange, is compared only as null or not, never by value; a
            // different non-null unitInfo alone leaves the models equal.
            return (this.unitInfo == null) == (that.unitInfo == null);
         }
      }
   }

   public int hashCode() {
      int result = super.hashCode();
      // Same shape as equals: the super hash is scaled by 31 four times, then each field is folded
      // in; the two presence-only fields add 1 or 0.
      result = result * 31 * 31 * 31 * 31;
      result = result * 31 + (this.ingredient != null ? this.ingredient.hashCode() : 0);
      result = result * 31 + (this.unitText != null ? this.unitText.hashCode() : 0);
      result = result * 31 + (this.buyMoreText != null ? this.buyMoreText.hashCode() : 0);
      result = result * 31 + (this.checked ? 1 : 0);
      result = result * 31 + (this.isFirstItem ? 1 : 0);
      result = result * 31 + (this.isLastItem ? 1 : 0);
      result = result * 31 + (this.onCheckedChange != null ? 1 : 0);
      result = result * 31 + (this.unitInfo != null ? 1 : 0);
      return result;
   }

   @Override
   public ShoppingListIngredientEpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ShoppingListIngredientEpoxyModel id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, IngredientModel.IngredientHolder holder) {
   }

   @Override
   public String toString() {
      // Labels differ from fields: unitText prints as amount, buyMoreText as buyMoreAmount,
      // isFirstItem as header and isLastItem as footer; the callback and unitInfo are left out.
      return (
         "ShoppingListIngredientEpoxyModel_{ingredientModel="
            + this.ingredient
            + ", amount="
            + this.unitText
            + ", buyMoreAmount="
            + this.buyMoreText
            + ", checked="
            + this.checked
            + ", header="
            + this.isFirstItem
            + ", footer="
            + this.isLastItem
            + "}"
            + super.toString()
      );
   }

   @Override
   public void onVisibilityStateChanged(int visibilityState, IngredientModel.IngredientHolder holder) {
   }

   @Override
   public void unbind(IngredientModel.IngredientHolder holder) {
      super.unbind(holder);
   }

   @Override
   public IngredientModel.IngredientHolder createNewHolder(android.view.ViewParent parent) {
      // The parent is ignored; a new holder is made on each call.
      return new IngredientModel.IngredientHolder();
   }
}
