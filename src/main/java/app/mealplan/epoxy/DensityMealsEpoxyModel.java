/*
 * Adds Epoxy list-model behaviour to the meal fields held by MealPlanDensityModel: value equality
 * and hashing for diffing, debug checks that the model is not changed after being added, and
 * creation of its holder. A controller calls addTo first; handlePreBind and handlePostBind then
 * check the model's state around each bind, so a setter called after addTo is caught there. equals
 * and hashCode read the same fields in the same order and must be changed together. The attach and
 * visibility callbacks only cast the holder and do nothing else.
 */
package app.mealplan.epoxy;

public final class DensityMealsEpoxyModel extends MealPlanDensityModel implements com.airbnb.epoxy.GeneratedModel<MealPlanDensityModel.MealPlanDensityHolder> {
    public void onViewAttachedToWindow(MealPlanDensityModel.MealPlanDensityHolder holder) {
        MealPlanDensityModel.MealPlanDensityHolder densityHolder = (MealPlanDensityModel.MealPlanDensityHolder) holder;
    }

    public void handlePostBind(MealPlanDensityModel.MealPlanDensityHolder holder, int position) {
        MealPlanDensityModel.MealPlanDensityHolder densityHolder = (MealPlanDensityModel.MealPlanDensityHolder) holder;
        // Fails if the bind itself changed a field that feeds hashCode, since the model must stay
        // unchanged once added.
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, MealPlanDensityModel.MealPlanDensityHolder holder, int position) {
        MealPlanDensityModel.MealPlanDensityHolder densityHolder = (MealPlanDensityModel.MealPlanDensityHolder) holder;
        // Fails if a field changed between addTo and this bind, for example a setter called on a
        // model the controller already holds.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so debug validation starts from the state the controller has just
        // received.
        super.addWithDebugValidation(controller);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DensityMealsEpoxyModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            DensityMealsEpoxyModel that = (DensityMealsEpoxyModel) o;
            // Each nullable field follows the same rule: two nulls match, one null does not,
            // otherwise the value's own equals decides.
            if (this.mealId != null) {
                if (!this.mealId.equals(that.mealId)) {
                    return false;
                }
            } else if (that.mealId != null) {
                return false;
            }

            if (this.imageUrl != null) {
                if (!this.imageUrl.equals(that.imageUrl)) {
                    return false;
                }
            } else if (that.imageUrl != null) {
                return false;
            }

            if (this.title != null) {
                if (!this.title.equals(that.title)) {
                    return false;
                }
            } else if (that.title != null) {
                return false;
            }

            if (this.customRecipe != that.customRecipe) {
                return false;
            } else {
                if (this.time != null) {
                    if (!this.time.equals(that.time)) {
                        return false;
                    }
                } else if (that.time != null) {
                    return false;
                }

                if (this.meal != null) {
                    if (!this.meal.equals(that.meal)) {
                        return false;
                    }
                } else if (that.meal != null) {
                    return false;
                }

                if (this.added != that.added) {
                    return false;
                } else if ((this.onTrackClick == null) != (that.onTrackClick == null)) {
                    return false;
                } else if ((this.onSwapClick == null) != (that.onSwapClick == null)) {
                    return false;
                } else if ((this.onItemClick == null) != (that.onItemClick == null)) {
                    return false;
                } else {
                    return this.trackable == that.trackable;
                }
            }
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // The super hash is multiplied by 31 four times before the fields are folded in; a super
        // hash of 1 gives 923521, and larger values wrap around in int arithmetic.
        result = result * 31 * 31 * 31 * 31;
        result = result * 31 + (this.mealId != null ? this.mealId.hashCode() : 0);
        result = result * 31 + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        // Booleans add 1 or 0; the listener lines further down likewise add 1 or 0 for presence
        // only, matching how equals treats them.
        result = result * 31 + (this.customRecipe ? 1 : 0);
        result = result * 31 + (this.time != null ? this.time.hashCode() : 0);
        result = result * 31 + (this.meal != null ? this.meal.hashCode() : 0);
        result = result * 31 + (this.added ? 1 : 0);
        result = result * 31 + (this.onTrackClick != null ? 1 : 0);
        result = result * 31 + (this.onSwapClick != null ? 1 : 0);
        result = result * 31 + (this.onItemClick != null ? 1 : 0);
        result = result * 31 + (this.trackable ? 1 : 0);
        return result;
    }

    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // Returns this so the call can be chained; the declared type stays EpoxyModel, so reaching
        // this class's methods needs a cast.
        super.id(id);
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MealPlanDensityModel.MealPlanDensityHolder holder) {
        MealPlanDensityModel.MealPlanDensityHolder densityHolder = (MealPlanDensityModel.MealPlanDensityHolder) holder;
    }

    public String toString() {
        // Labels differ from field names, for example mealId prints as itemId and added as
        // tracked, and the three listeners are left out.
        return "DensityMealsEpoxyModel_{itemId=" + this.mealId + ", imageUrl=" + this.imageUrl + ", title=" + this.title + ", hasCustomRecipeId=" + this.customRecipe + ", eatingTime=" + this.time + ", meal=" + this.meal + ", tracked=" + this.added + ", logAvailable=" + this.trackable + "}" + super.toString();
    }

    public void onVisibilityStateChanged(int visibilityState, MealPlanDensityModel.MealPlanDensityHolder holder) {
        MealPlanDensityModel.MealPlanDensityHolder densityHolder = (MealPlanDensityModel.MealPlanDensityHolder) holder;
    }

    public void unbind(MealPlanDensityModel.MealPlanDensityHolder holder) {
        super.unbind((MealPlanDensityModel.MealPlanDensityHolder) holder);
    }

    public MealPlanDensityModel.MealPlanDensityHolder createNewHolder(android.view.ViewParent parent) {
        // The parent is ignored; a fresh holder is returned on every call.
        return new MealPlanDensityModel.MealPlanDensityHolder();
    }
}
