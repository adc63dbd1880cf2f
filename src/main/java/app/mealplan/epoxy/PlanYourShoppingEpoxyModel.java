package app.mealplan.epoxy;

/**
 * Epoxy model with no attributes of its own, so identity comes from the base model alone.
 */
public final class PlanYourShoppingEpoxyModel extends PlanYourShoppingBaseModel implements com.airbnb.epoxy.GeneratedModel<PlanYourShoppingBaseModel.PlanYourShoppingHolder> {
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.EpoxyHolder holder) {
   }

   public void onViewAttachedToWindow(com.airbnb.epoxy.EpoxyHolder holder) {
   }

   @Override
   public void unbind(com.airbnb.epoxy.EpoxyHolder holder) {
   }

   @Override
   public void handlePostBind(Object object, int position) {
      // Reports an error if the model's hash differs from the one recorded before the bind began.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
      // Reports an error if the model was mutated after being added to the controller but before
      // it was bound.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      // Registration must come before d so the controller knows the model when d runs.
      controller.addInternal(this);
      this.addWithDebugValidation(controller);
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
   public com.airbnb.epoxy.EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
   }

   @Override
   public String toString() {
      return "PlanYourShoppingEpoxyModel_{}" + super.toString();
   }

   public void onVisibilityStateChanged(int visibilityState, Object holder) {
   }

   @Override
   public void unbind(Object holder) {
   }

   @Override
   public com.airbnb.epoxy.EpoxyHolder createNewHolder(android.view.ViewParent parent) {
      return new PlanYourShoppingBaseModel.PlanYourShoppingHolder();
   }
}
