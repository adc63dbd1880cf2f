package app.mealplan.epoxy;

/**
 * Adds Epoxy list-model behaviour to the fields held by MealPlanGroupBaseModel: title, icon and
 * placeholder resource ids, time, an expanded flag and an options listener. Diffing relies on
 * equals and hashCode, so a change in expanded alone makes the model differ and be bound again.
 * addTo comes first, and handlePreBind and handlePostBind then check the state was not changed
 * after it. Unbinding passes straight to the superclass; the attach and visibility callbacks only
 * cast the holder.
 */
public final class GroupMealEpoxyModel extends MealPlanGroupBaseModel implements com.airbnb.epoxy.GeneratedModel<MealPlanGroupBaseModel.MealPlanGroupHolder> {
   public void onViewAttachedToWindow(MealPlanGroupBaseModel.MealPlanGroupHolder holder) {
      MealPlanGroupBaseModel.MealPlanGroupHolder groupHolder = (MealPlanGroupBaseModel.MealPlanGroupHolder)holder;
   }

   @Override
   public void handlePostBind(MealPlanGroupBaseModel.MealPlanGroupHolder holder, int position) {
      MealPlanGroupBaseModel.MealPlanGroupHolder groupHolder = (MealPlanGroupBaseModel.MealPlanGroupHolder)holder;
      super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, MealPlanGroupBaseModel.MealPlanGroupHolder holder, int position) {
      MealPlanGroupBaseModel.MealPlanGroupHolder groupHolder = (MealPlanGroupBaseModel.MealPlanGroupHolder)holder;
      super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      // Must follow super.addTo so debug validation starts from the state the controller now
      // holds.
      super.addWithDebugValidation(controller);
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof GroupMealEpoxyModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         GroupMealEpoxyModel that = (GroupMealEpoxyModel)o;
         if (this.title != null) {
            if (!this.title.equals(that.title)) {
               return false;
            }
         } else if (that.title != null) {
            return false;
         }

         // Resource ids are plain ints and are compared by value.
         if (this.iconResId != that.iconResId) {
            return false;
         } else if (this.placeholderRes != that.placeholderRes) {
            return false;
         } else {
            if (this.time != null) {
               if (!this.time.equals(that.time)) {
                  return false;
               }
            } else if (that.time != null) {
               return false;
            }

            if (this.expanded != that.expanded) {
               return false;
            } else {
               // The options listener counts only as present or absent; a new non-null listener
               // alone does not make the models differ.
               return (this.optionsListener == null) == (that.optionsListener == null);
            }
         }
      }
   }

   public int hashCode() {
      int result = super.hashCode();
      // The super hash is multiplied by 31 four times, then each field is folded in after another
      // factor of 31; for example a super hash of 2 gives 1847042 before the title is added.
      result = result * 31 * 31 * 31 * 31;
      result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
      // Resource ids are added as their raw int values; overflow wraps silently.
      result = result * 31 + this.iconResId;
      result = result * 31 + this.placeholderRes;
      result = result * 31 + (this.time != null ? this.time.hashCode() : 0);
      result = result * 31 + (this.expanded ? 1 : 0);
      result = result * 31 + (this.optionsListener != null ? 1 : 0);
      return result;
   }

   public com.airbnb.epoxy.EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MealPlanGroupBaseModel.MealPlanGroupHolder holder) {
      MealPlanGroupBaseModel.MealPlanGroupHolder groupHolder = (MealPlanGroupBaseModel.MealPlanGroupHolder)holder;
   }

   public String toString() {
      // Labels are not the field names: iconResId prints as icon, placeholderRes as
      // backgroundColor and expanded as open, and the listener is not printed.
      return (
         "GroupMealEpoxyModel_{groupTitle="
            + this.title
            + ", icon="
            + this.iconResId
            + ", backgroundColor="
            + this.placeholderRes
            + ", eatingTime="
            + this.time
            + ", open="
            + this.expanded
            + "}"
            + super.toString()
      );
   }

   public void onVisibilityStateChanged(int visibilityState, MealPlanGroupBaseModel.MealPlanGroupHolder holder) {
      MealPlanGroupBaseModel.MealPlanGroupHolder groupHolder = (MealPlanGroupBaseModel.MealPlanGroupHolder)holder;
   }

   public void unbind(MealPlanGroupBaseModel.MealPlanGroupHolder holder) {
      super.unbind((MealPlanGroupBaseModel.MealPlanGroupHolder)holder);
   }

   public MealPlanGroupBaseModel.MealPlanGroupHolder createNewHolder(android.view.ViewParent parent) {
      // Ignores the parent and returns a new holder on each call.
      return new MealPlanGroupBaseModel.MealPlanGroupHolder();
   }
}
