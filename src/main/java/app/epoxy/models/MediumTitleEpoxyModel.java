/*
 * Epoxy model on TitleMediumModel carrying a text, a bottom padding value and a click listener.
 * addTo gives it to a controller and records its hash, which both bind hooks later compare with,
 * so any field that equals checks must be final before adding. Text and padding take part in
 * equality and hashing by value, while the listener counts only by whether it is set.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class MediumTitleEpoxyModel extends TitleMediumModel implements GeneratedModel<TitleMediumModel.TitleMediumHolder> {
  @Override
  public void onVisibilityChanged(float visibleHeightFraction, float visibleWidthFraction, int visibleHeight,
      int visibleWidth, TitleMediumModel.TitleMediumHolder object) {
  }

  @Override
  public void onViewAttachedToWindow(TitleMediumModel.TitleMediumHolder object) {
  }

  @Override
  public void unbind(TitleMediumModel.TitleMediumHolder object) {
  }

  @Override
  public void handlePostBind(final TitleMediumModel.TitleMediumHolder object, final int position) {
     // Fails under debug validation if bind changed text, padding or listener presence, since the
     // hash would no longer match the add-time value.
     validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final TitleMediumModel.TitleMediumHolder object, int position) {
     // Flags any change made after adding but before binding.
     validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the add-time hash used by the bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MediumTitleEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MediumTitleEpoxyModel that = (MediumTitleEpoxyModel) o;
    // Null-safe text comparison: two nulls match, null against non-null does not.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (bottomPaddingRes != that.bottomPaddingRes) {
       return false;
    }
    // Listener compared by null-ness only, so swapping listeners keeps the models equal.
    if (!(that.clickListener == null) != !(this.clickListener == null)) {
       return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5, 961 == 31^2
    int result = super.hashCode() * 28629151;
    result = result + (text != null ? text.hashCode() : 0);
    // Mixes in padding with factor 961 and, next, the listener flag with 31; e.g. base 0, text
    // hash 5, padding 2, listener set: (961 × 5 + 2) × 31 + 1 = 149018.
    result = 961 * result + bottomPaddingRes;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public MediumTitleEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    // Shows text labelled title, a fixed useOwnPadding=false and the padding labelled
    // bottomExtraPadding, then the base string.
    return "MediumTitleEpoxyModel_{"
        + "title=" + text
        + ", useOwnPadding=false"
        + ", bottomExtraPadding=" + bottomPaddingRes
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int state, TitleMediumModel.TitleMediumHolder object) {
  }

  @Override
  public TitleMediumModel.TitleMediumHolder createNewHolder(android.view.ViewParent parent) {
    return new TitleMediumModel.TitleMediumHolder();
  }

}
