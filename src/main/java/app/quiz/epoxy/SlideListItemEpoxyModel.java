/*
 * Describes a bulleted list item for an Epoxy list: text holds the line and iconType holds a
 * Bullets.BulletType. Both setters call onMutation before storing their value. equals and hashCode
 * cover both fields over the base model, so the controller's diff rebinds the item when either the
 * text or the bullet type changes. State recorded in addTo is checked again around binding, so the
 * fields must stay fixed once the model is added.
 */
package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import quiz2.Bullets;

public final  class SlideListItemEpoxyModel extends SlideListItemModel
    implements GeneratedModel<SlideListItemModel.SlideListItemHolder>  {

  {
    text = "";
    // iconType defaults to Bullets.BulletType.Unknown and text to an empty string, so a model
    // built without setters still has non-null values to compare and hash.
    iconType = Bullets.BulletType.Unknown;
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final SlideListItemModel.SlideListItemHolder holder) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SlideListItemModel.SlideListItemHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(final SlideListItemModel.SlideListItemHolder holder) {
  }

  @Override
  public final void unbind(final SlideListItemModel.SlideListItemHolder holder) {
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePostBind(final SlideListItemModel.SlideListItemHolder holder, final int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final SlideListItemModel.SlideListItemHolder holder, final int position) {
    // This fails if text or iconType was changed after the model was added to the controller.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state is recorded after super.addTo, the order that lets the later bind checks compare
    // against what the controller holds.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SlideListItemEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SlideListItemEpoxyModel that = (SlideListItemEpoxyModel) o;
    if ((this.text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    // iconType is compared with equals, and a null iconType equals only another null.
    if ((this.iconType != null ? !iconType.equals(that.iconType) : that.iconType != null)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Worked example with text "" and base hash h: h*31^5 + 0, then times 31 plus the hash of
    // iconType.
    result = result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (iconType != null ? iconType.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The labels printed here are title and bulletType, although the fields are text and iconType.
    return "SlideListItemEpoxyModel_{" +
        "title=" + text +
        ", bulletType=" + iconType +
        "}" + super.toString();
  }

  @Override
  public final SlideListItemModel.SlideListItemHolder createNewHolder(android.view.ViewParent parent) {
    return new SlideListItemModel.SlideListItemHolder();
  }

  @Override
  public final SlideListItemEpoxyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public final SlideListItemEpoxyModel text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  /**
   * This accepts null, which equals and hashCode handle.
   */
  public final SlideListItemEpoxyModel iconType(Bullets.BulletType iconType) {
    onMutation();
    this.iconType = iconType;
    return this;
  }
}
