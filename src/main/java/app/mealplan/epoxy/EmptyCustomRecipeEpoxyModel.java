/*
 * Adds Epoxy list-model behaviour to CustomRecipeEmptyModel without any fields of its own: debug
 * checks before and after each bind that nothing changed after addTo, and a new empty holder for
 * each createNewHolder call. The attach, visibility and unbind callbacks do nothing.
 */
package app.mealplan.epoxy;

public final class EmptyCustomRecipeEpoxyModel extends CustomRecipeEmptyModel implements com.airbnb.epoxy.GeneratedModel<CustomRecipeEmptyModel.CustomRecipeEmptyHolder> {
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CustomRecipeEmptyModel.CustomRecipeEmptyHolder holder) {
   }

   public void onViewAttachedToWindow(CustomRecipeEmptyModel.CustomRecipeEmptyHolder holder) {
   }

   @Override
   public void unbind(CustomRecipeEmptyModel.CustomRecipeEmptyHolder holder) {
   }

   @Override
   public void handlePostBind(CustomRecipeEmptyModel.CustomRecipeEmptyHolder object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, CustomRecipeEmptyModel.CustomRecipeEmptyHolder object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      // Called after super.addTo, so validation starts from the state the controller received.
      this.addWithDebugValidation(controller);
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
      // Only scales the super hash by 31 to the fourth power (923521), so two instances hash alike
      // whenever their super hashes match.
      return result * 31 * 31 * 31 * 31;
   }

   @Override
   public com.airbnb.epoxy.EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public String toString() {
      return "EmptyCustomRecipeEpoxyModel_{}" + super.toString();
   }

   public void onVisibilityStateChanged(int visibilityState, CustomRecipeEmptyModel.CustomRecipeEmptyHolder holder) {
   }

   @Override
   public CustomRecipeEmptyModel.CustomRecipeEmptyHolder createNewHolder(android.view.ViewParent parent) {
      return new CustomRecipeEmptyModel.CustomRecipeEmptyHolder();
   }
}
