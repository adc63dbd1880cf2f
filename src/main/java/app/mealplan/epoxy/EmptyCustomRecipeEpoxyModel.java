package app.mealplan.epoxy;

/**
 * Epoxy model with no fields of its own; equality and hash come from the base model.
 */
public final class EmptyCustomRecipeEpoxyModel extends CustomRecipeEmptyModel implements com.airbnb.epoxy.GeneratedModel<CustomRecipeEmptyModel.CustomRecipeEmptyHolder> {
   public void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.EpoxyHolder holder) {
   }

   public void B(com.airbnb.epoxy.EpoxyHolder holder) {
   }

   @Override
   public void v(com.airbnb.epoxy.EpoxyHolder holder) {
   }

   @Override
   public void a(int position, Object object) {
      // Reports an error if the model's state changed while it was being bound.
      this.w(position, "The model was changed during the bind call.");
   }

   @Override
   public void b(int position, Object object) {
      // Reports an error if the model was mutated after being added but before binding.
      this.w(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public void c(com.airbnb.epoxy.EpoxyController controller) {
      // Registration comes before d.
      controller.addInternal(this);
      this.d(controller);
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof EmptyCustomRecipeEpoxyModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      int result = super.hashCode();
      // With no fields of its own, the hash is only the base hash times 31 to the fourth power.
      return result * 31 * 31 * 31 * 31;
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
      return "EmptyCustomRecipeEpoxyModel_{}" + super.toString();
   }

   public void u(int visibilityState, Object holder) {
   }

   @Override
   public void v(Object holder) {
   }

   @Override
   public com.airbnb.epoxy.EpoxyHolder y() {
      return new CustomRecipeEmptyModel.CustomRecipeEmptyHolder();
   }
}
