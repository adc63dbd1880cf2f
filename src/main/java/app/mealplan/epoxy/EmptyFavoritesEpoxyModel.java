package app.mealplan.epoxy;

/**
 * Gives EmptyFavoritesModel the Epoxy list-model hooks it needs, with no state added: each bind is
 * wrapped by checks that the model was not altered after addTo, and createNewHolder makes an empty
 * holder. Attach, visibility and unbind hooks are empty.
 */
public final class EmptyFavoritesEpoxyModel extends EmptyFavoritesModel implements com.airbnb.epoxy.GeneratedModel<EmptyFavoritesModel.EmptyFavoritesHolder> {
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EmptyFavoritesModel.EmptyFavoritesHolder holder) {
   }

   public void onViewAttachedToWindow(EmptyFavoritesModel.EmptyFavoritesHolder holder) {
   }

   @Override
   public void unbind(EmptyFavoritesModel.EmptyFavoritesHolder holder) {
   }

   @Override
   public void handlePostBind(EmptyFavoritesModel.EmptyFavoritesHolder object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EmptyFavoritesModel.EmptyFavoritesHolder object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      // Ordered after super.addTo so the debug check compares against the state at the moment of
      // adding.
      this.addWithDebugValidation(controller);
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof EmptyFavoritesEpoxyModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      int result = super.hashCode();
      // Multiplies the super hash by 923521 (31 to the fourth) and adds nothing, keeping hashCode
      // consistent with equals.
      return result * 31 * 31 * 31 * 31;
   }

   @Override
   public com.airbnb.epoxy.EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public String toString() {
      return "EmptyFavoritesEpoxyModel_{}" + super.toString();
   }

   public void onVisibilityStateChanged(int visibilityState, EmptyFavoritesModel.EmptyFavoritesHolder holder) {
   }

   @Override
   public EmptyFavoritesModel.EmptyFavoritesHolder createNewHolder(android.view.ViewParent parent) {
      return new EmptyFavoritesModel.EmptyFavoritesHolder();
   }
}
