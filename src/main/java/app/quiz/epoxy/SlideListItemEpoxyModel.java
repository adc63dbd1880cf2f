package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import quiz2.Bullets;

/**
 * Bullet list item model; both text and iconType take part in diffing.
 */
public final  class SlideListItemEpoxyModel extends SlideListItemModel
    implements GeneratedModel<SlideListItemModel.SlideListItemHolder>  {

  {
    text = "";
    // The bullet type starts as Unknown rather than null.
    iconType = Bullets.BulletType.Unknown;
  }

  @Override
  public final void u(int visibilityState, final SlideListItemModel.SlideListItemHolder holder) {
  }

  @Override
  public final void t(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SlideListItemModel.SlideListItemHolder holder) {
  }

  @Override
  public final void B(final SlideListItemModel.SlideListItemHolder holder) {
  }

  @Override
  public final void v(final SlideListItemModel.SlideListItemHolder holder) {
  }

  @Override
  public final EpoxyModel m(long id) {
    // Sets the id on the superclass and returns this instance for chaining.
    super.m(id);
    return this;
  }

  @Override
  public final void a(final int position, final SlideListItemModel.SlideListItemHolder holder) {
    // Gives the position and a message for a change made during bind.
    super.w(position, "The model was changed during the bind call.");
  }

  @Override
  public final void b(final int position, final SlideListItemModel.SlideListItemHolder holder) {
    super.w(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void c(EpoxyController controller) {
    // The model is added to the controller before d is called.
    controller.addInternal(this);
    d(controller);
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
    // Enum constants are singletons, so equals here matches identity.
    if ((this.iconType != null ? !iconType.equals(that.iconType) : that.iconType != null)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (text != null ? text.hashCode() : 0);
    // Ordered mixing means swapping the text and icon values changes the result.
    result = 31 * result + (iconType != null ? iconType.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SlideListItemEpoxyModel_{" +
        "title=" + text +
        ", bulletType=" + iconType +
        "}" + super.toString();
  }

  @Override
  public final EpoxyHolder y() {
    return new SlideListItemModel.SlideListItemHolder();
  }
}
