package app.mealplan.epoxy;

import app.base.UiText;

/**
 * Adds Epoxy list-model behaviour to the fields of StartMealPlanEpoxyModel: date, iconRes, title
 * and subtitle as UiText, and an onClick listener. Equality and hashing feed diffing, and addTo
 * sets the state that the pre- and post-bind hooks compare against. The attach, visibility and
 * unbind callbacks are empty, so nothing is released here on unbind.
 */
public final class StartMealPlanEpoxyModel2 extends StartMealPlanEpoxyModel implements com.airbnb.epoxy.GeneratedModel<StartMealPlanEpoxyModel.StartMealPlanHolder> {
   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StartMealPlanEpoxyModel.StartMealPlanHolder holder) {
   }

   @Override
   public void onViewAttachedToWindow(StartMealPlanEpoxyModel.StartMealPlanHolder holder) {
   }

   @Override
   public void unbind(StartMealPlanEpoxyModel.StartMealPlanHolder holder) {
   }

   @Override
   public void handlePostBind(StartMealPlanEpoxyModel.StartMealPlanHolder object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, StartMealPlanEpoxyModel.StartMealPlanHolder object, int position) {
      // Fails if a field was set after addTo, for example a setter called on a model the
      // controller already holds.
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
      } else if (!(o instanceof StartMealPlanEpoxyModel2)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         StartMealPlanEpoxyModel2 that = (StartMealPlanEpoxyModel2)o;
         // date, iconRes, title and subtitle all go through their own equals with the usual null
         // rule, so iconRes is compared by value, not by identity.
         if (this.date != null) {
            if (!this.date.equals(that.date)) {
               return false;
            }
         } else if (that.date != null) {
            return false;
         }

         if (this.iconRes != null) {
            if (!this.iconRes.equals(that.iconRes)) {
               return false;
            }
         } else if (that.iconRes != null) {
            return false;
         }

         if (this.title != null) {
            if (!this.title.equals(that.title)) {
               return false;
            }
         } else if (that.title != null) {
            return false;
         }

         if (this.subtitle != null) {
            if (!this.subtitle.equals(that.subtitle)) {
               return false;
            }
         } else if (that.subtitle != null) {
            return false;
         }

         // onClick counts only as present or absent; a new non-null listener alone leaves the
         // models equal.
         return (this.onClick == null) == (that.onClick == null);
      }
   }

   public int hashCode() {
      int result = super.hashCode();
      // The super hash is multiplied by 923521 (31 to the fourth), then five fields are added,
      // each after another multiply by 31, ending with 1 or 0 for onClick.
      result = result * 31 * 31 * 31 * 31;
      result = result * 31 + (this.date != null ? this.date.hashCode() : 0);
      result = result * 31 + (this.iconRes != null ? this.iconRes.hashCode() : 0);
      result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 31 + (this.subtitle != null ? this.subtitle.hashCode() : 0);
      result = result * 31 + (this.onClick != null ? 1 : 0);
      return result;
   }

   @Override
   public com.airbnb.epoxy.EpoxyModel id(long id) {
      // Returns this for chaining, typed as EpoxyModel.
      super.id(id);
      return this;
   }

   @Override
   public String toString() {
      // Printed labels differ from the fields (date as mealPlanStartDate, iconRes as imageResId,
      // title as titleText, subtitle as subTitleText), and onClick is left out.
      return (
         "StartMealPlanEpoxyModel_{"
            + "mealPlanStartDate="
            + this.date
            + ", imageResId="
            + this.iconRes
            + ", titleText="
            + this.title
            + ", subTitleText="
            + this.subtitle
            + "}"
            + super.toString()
      );
   }

   @Override
   public void onVisibilityStateChanged(int visibilityState, StartMealPlanEpoxyModel.StartMealPlanHolder holder) {
   }

   @Override
   public StartMealPlanEpoxyModel.StartMealPlanHolder createNewHolder(android.view.ViewParent parent) {
      // The parent is ignored; a fresh holder is made on every call.
      return new StartMealPlanEpoxyModel.StartMealPlanHolder();
   }

   {
      // Title and subtitle start as an empty UiText.Simple instead of null, so models built without
      // setting them still compare equal.
      this.title = new UiText.Simple("");
      this.subtitle = new UiText.Simple("");
   }
}
