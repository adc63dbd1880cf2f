package app.mealplan.epoxy;

/**
 * Epoxy model with no attributes of its own, so identity comes from the base model alone.
 */
public final class PlanYourShoppingEpoxyModel extends PlanYourShoppingBaseModel implements com.airbnb.epoxy.GeneratedModel<PlanYourShoppingBaseModel.PlanYourShoppingHolder> {
   public void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.EpoxyHolder holder) {
   }

   public void B(com.airbnb.epoxy.EpoxyHolder holder) {
   }

   @Override
   public void v(com.airbnb.epoxy.EpoxyHolder holder) {
   }

   @Override
   public void a(int position, Object object) {
      // Reports an error if the model's hash differs from the one recorded before the bind began.
      this.w(position, "The model was changed during the bind call.");
   }

   @Override
   public void b(int position, Object object) {
      // Reports an error if the model was mutated after being added to the controller but before
      // it was bound.
      this.w(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public void c(com.airbnb.epoxy.EpoxyController controller) {
      // Registration must come before d so the controller knows the model when d runs.
      controller.addInternal(this);
      this.d(controller);
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PlanYourShoppingEpoxyModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      int result = super.hashCode();
      // The four factors of 31 keep the layout of generated hashes in which other models add their
      // fields here.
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
      return "PlanYourShoppingEpoxyModel_{}" + super.toString();
   }

   public void u(int visibilityState, Object holder) {
   }

   @Override
   public void v(Object holder) {
   }

   @Override
   public com.airbnb.epoxy.EpoxyHolder y() {
      return new PlanYourShoppingBaseModel.PlanYourShoppingHolder();
   }
}
