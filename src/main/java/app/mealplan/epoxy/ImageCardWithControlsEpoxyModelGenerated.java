/*
 * Epoxy model for an image card with controls, built on ImageCardWithControlsModel; it adds the
 * change checks, equality, hash and debug text that the Epoxy controller relies on. equals and
 * hashCode cover the same fields, so equal models always hash alike. The listener is compared only
 * by whether it is set. addTo registers the model and then turns on debug validation, after which
 * handlePreBind and handlePostBind check that the model's state has not changed since it was added
 * or during binding.
 */
package app.mealplan.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class ImageCardWithControlsEpoxyModelGenerated extends ImageCardWithControlsModel
    implements GeneratedModel<ImageCardWithControlsModel.ImageCardHolder> {
  @Override
  public void unbind(ImageCardWithControlsModel.ImageCardHolder holder) {
    // Only forwards to the base model's unbind; no cleanup of its own is added here.
    super.unbind(holder);
  }

  @Override
  public void onViewAttachedToWindow(ImageCardWithControlsModel.ImageCardHolder holder) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ImageCardWithControlsModel.ImageCardHolder holder) {
  }

  @Override
  public void onVisibilityChanged(float yProgress, float xProgress, int top, int bottom,
      ImageCardWithControlsModel.ImageCardHolder holder) {
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ImageCardWithControlsModel.ImageCardHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ImageCardWithControlsModel.ImageCardHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first and then hands the model to debug validation, so later
    // state checks compare against the state at the time it was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImageCardWithControlsEpoxyModelGenerated)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImageCardWithControlsEpoxyModelGenerated that = (ImageCardWithControlsEpoxyModelGenerated) o;
    // Each reference field is compared null-safely: two nulls match, while a null and a value do
    // not.
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (controlsVisible != that.controlsVisible) {
      return false;
    }
    if (favoritesEnabled != that.favoritesEnabled) {
      return false;
    }
    if (firstMealLabel != null ? !firstMealLabel.equals(that.firstMealLabel) : that.firstMealLabel != null) {
      return false;
    }
    if (secondMealLabel != null ? !secondMealLabel.equals(that.secondMealLabel) : that.secondMealLabel != null) {
      return false;
    }
    if (cookingTime != that.cookingTime) {
      return false;
    }
    // Only whether a listener is set counts, so two cards with different non-null listeners
    // compare equal; hashCode mirrors this by adding 1 or 0.
    if ((imageLoadListener == null) != (that.imageLoadListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5 and 29791 == 31^3: the terms folded in there are always zero
    int result = super.hashCode() * 28629151;
    result = result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (controlsVisible ? 1 : 0);
    result = 31 * result + (favoritesEnabled ? 1 : 0);
    result = 29791 * result + (firstMealLabel != null ? firstMealLabel.hashCode() : 0);
    result = 31 * result + (secondMealLabel != null ? secondMealLabel.hashCode() : 0);
    // cookingTime is an int and is added unchanged; for example, a base hash of 0 with every field
    // null, false or zero gives 0 overall.
    result = 31 * result + cookingTime;
    result = 31 * result + (imageLoadListener != null ? 1 : 0);
    return 29791 * result;
  }

  @Override
  public String toString() {
    return "ImageCardWithControlsEpoxyModel_{itemId=" + description
        + ", imageUrl=" + imageUrl
        + ", title=" + title
        + ", label=" + label
        + ", showControls=" + controlsVisible
        + ", showFavorites=" + favoritesEnabled
        + ", tracked=false"
        + ", favorite=false"
        + ", firstMealLabel=" + firstMealLabel
        + ", secondMealLabel=" + secondMealLabel
        + ", cookingTime=" + cookingTime
        + "}"
        + super.toString();
  }

  @Override
  public ImageCardWithControlsModel.ImageCardHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not used; the holder is created empty.
    return new ImageCardWithControlsModel.ImageCardHolder();
  }

  @Override
  public ImageCardWithControlsEpoxyModelGenerated id(long id) {
    // Overrides id to return this concrete type, so calls can be chained.
    super.id(id);
    return this;
  }
}
