package app.mealplan.epoxy;

/**
 * Wraps PlanYourShoppingBaseModel in the Epoxy list-model hooks without adding fields: addTo
 * registers the model, the pre- and post-bind hooks then fail if it changed after that, and
 * createNewHolder returns a fresh holder. Unbind, attach and visibility callbacks are left empty.
 */
public final class PlanYourShoppingEpoxyModel extends PlanYourShoppingBaseModel implements com.airbnb.epoxy.GeneratedModel<PlanYourShoppingBaseModel.PlanYourShoppingHolder> {
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PlanYourShoppingBaseModel.PlanYourShoppingHolder holder) {
   }

   public void onViewAttachedToWindow(PlanYourShoppingBaseModel.PlanYourShoppingHolder holder) {
   }

   @Override
   public void unbind(PlanYourShoppingBaseModel.PlanYourShoppingHolder holder) {
   }

   @Override
   public void handlePostBind(PlanYourShoppingBaseModel.PlanYourShoppingHolder object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, PlanYourShoppingBaseModel.PlanYourShoppingHolder object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      // Follows super.addTo so debug validation compares later binds against the state as added.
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
      // The super hash times 923521 (31 to the fourth); nothing else is added, so equal models
      // always hash alike.
      return result * 31 * 31 * 31 * 31;
   }

   @Override
   public com.airbnb.epoxy.EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public String toString() {
      return "PlanYourShoppingEpoxyModel_{}" + super.toString();
   }

   public void onVisibilityStateChanged(int visibilityState, PlanYourShoppingBaseModel.PlanYourShoppingHolder holder) {
   }

   @Override
   public PlanYourShoppingBaseModel.PlanYourShoppingHolder createNewHolder(android.view.ViewParent parent) {
      return new PlanYourShoppingBaseModel.PlanYourShoppingHolder();
   }
}
