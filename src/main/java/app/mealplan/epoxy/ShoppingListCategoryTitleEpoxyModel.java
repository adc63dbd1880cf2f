package app.mealplan.epoxy;

/**
 * Epoxy model whose identity adds the category title to the base model's state.
 */
public final class ShoppingListCategoryTitleEpoxyModel extends CategoryTitleModel implements com.airbnb.epoxy.GeneratedModel<CategoryTitleModel.CategoryTitleHolder> {
   public void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.EpoxyHolder holder) {
   }

   public void B(com.airbnb.epoxy.EpoxyHolder holder) {
   }

   @Override
   public void v(com.airbnb.epoxy.EpoxyHolder holder) {
   }

   @Override
   public void a(int position, Object object) {
      this.w(position, "The model was changed during the bind call.");
   }

   @Override
   public void b(int position, Object object) {
      this.w(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public void c(com.airbnb.epoxy.EpoxyController controller) {
      controller.addInternal(this);
      this.d(controller);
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
         // A null title equals only another null title.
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
      // Five factors of 31 precede the title term; changing the count changes every hash, but not
      // equality.
      result = result * 31 * 31 * 31 * 31 * 31 + (this.categoryTitle != null ? this.categoryTitle.hashCode() : 0);
      return result;
   }

   @Override
   public com.airbnb.epoxy.EpoxyModel m(long id) {
      super.m(id);
      return this;
   }

   public void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
   }

   @Override
   public String toString() {
      // Logs the title, then the base model's fields.
      return (
         "ShoppingListCategoryTitle_{title="
            + this.categoryTitle
            + "}"
            + super.toString()
      );
   }

   public void u(int visibilityState, Object holder) {
   }

   @Override
   public void v(Object holder) {
   }

   @Override
   public com.airbnb.epoxy.EpoxyHolder y() {
      return new CategoryTitleModel.CategoryTitleHolder();
   }

   {
      // Starts as an empty string rather than null, so equals and hashCode see a non-null title
      // until one is set.
      this.categoryTitle = "";
   }
}
