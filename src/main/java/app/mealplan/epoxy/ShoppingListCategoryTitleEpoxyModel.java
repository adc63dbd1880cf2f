package app.mealplan.epoxy;

/**
 * Epoxy list model carrying one string, categoryTitle, on top of CategoryTitleModel. categoryTitle
 * and both id overloads return this class's own type, so a controller can chain them before adding
 * the model; after addTo the pre- and post-bind hooks check that nothing changed. The other
 * callbacks are empty.
 */
public final class ShoppingListCategoryTitleEpoxyModel extends CategoryTitleModel implements com.airbnb.epoxy.GeneratedModel<CategoryTitleModel.CategoryTitleHolder> {
   @Override
   public void onViewAttachedToWindow(CategoryTitleModel.CategoryTitleHolder holder) {
   }

   @Override
   public void handlePostBind(CategoryTitleModel.CategoryTitleHolder object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, CategoryTitleModel.CategoryTitleHolder object, int position) {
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
      } else if (!(o instanceof ShoppingListCategoryTitleEpoxyModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ShoppingListCategoryTitleEpoxyModel that = (ShoppingListCategoryTitleEpoxyModel)o;
         // Two null titles match; otherwise String equals decides, so case and whitespace count.
         if (this.categoryTitle != null) {
            if (!this.categoryTitle.equals(that.categoryTitle)) {
               return false;
            }
         } else if (that.categoryTitle != null) {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      int result = super.hashCode();
      // Multiplying by 31 five times and then adding the title hash matches the pattern of the
      // other models; with a super hash of 1 and an empty title the result is 28629151.
      result = result * 31 * 31 * 31 * 31 * 31 + (this.categoryTitle != null ? this.categoryTitle.hashCode() : 0);
      return result;
   }

   @Override
   public ShoppingListCategoryTitleEpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ShoppingListCategoryTitleEpoxyModel id(CharSequence key) {
      super.id(key);
      return this;
   }

   public ShoppingListCategoryTitleEpoxyModel categoryTitle(String categoryTitle) {
      // onMutation comes before the assignment so Epoxy can reject a change to a model already
      // added to a controller.
      onMutation();
      this.categoryTitle = categoryTitle;
      return this;
   }

   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CategoryTitleModel.CategoryTitleHolder holder) {
   }

   @Override
   public String toString() {
      // The title field prints under the label title.
      return (
         "ShoppingListCategoryTitle_{title="
            + this.categoryTitle
            + "}"
            + super.toString()
      );
   }

   @Override
   public void onVisibilityStateChanged(int visibilityState, CategoryTitleModel.CategoryTitleHolder holder) {
   }

   @Override
   public void unbind(CategoryTitleModel.CategoryTitleHolder holder) {
   }

   @Override
   public CategoryTitleModel.CategoryTitleHolder createNewHolder(android.view.ViewParent parent) {
      return new CategoryTitleModel.CategoryTitleHolder();
   }

   {
      // Starts as an empty string, so a model whose title is never set matches one given an empty
      // title and never prints null.
      this.categoryTitle = "";
   }
}
