/*
 * Epoxy model over LinkEpoxyModel holding a url, a text and a click callback. The builder methods
 * call onMutation before writing; url and text go through setters, while onLinkClick writes the
 * field directly. addTo registers the model for debug validation, and the two bind hooks check
 * that none of this state changed after that point.
 */
package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class LinkEpoxyModel2 extends LinkEpoxyModel implements GeneratedModel<LinkEpoxyModel.LinkViewHolder> {

  public LinkEpoxyModel2() {
    // Both strings start empty, so an unset url or text takes the non-null branches of equals and
    // hashCode.
    url = "";
    text = "";
  }

  @Override
  public final void onVisibilityChanged(float p0, float p1, int p2, int p3,
      LinkEpoxyModel.LinkViewHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(LinkEpoxyModel.LinkViewHolder holder) {
  }

  @Override
  public final void unbind(LinkEpoxyModel.LinkViewHolder holder) {
  }

  // Checks that the model was not changed while it was being bound.
  @Override
  public final void handlePostBind(LinkEpoxyModel.LinkViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // Checks that the model was not changed after it was added to the controller.
  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, LinkEpoxyModel.LinkViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LinkEpoxyModel2)) return false;
    if (!super.equals(o)) return false;
    LinkEpoxyModel2 that = (LinkEpoxyModel2) o;
    if (url != null ? !url.equals(that.url) : that.url != null) return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    // The callback is compared only by presence: a model with a callback never equals one without,
    // but any two non-null callbacks count as equal, so swapping one for another is not seen as a
    // change.
    if ((onLinkClick == null) != (that.onLinkClick == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    // Adds 1 when a callback is set and 0 otherwise, matching equals. Example: superclass hash 0,
    // null url and null text give 0 after the first two steps, then 31 * 0 + 1 = 1 with a
    // callback, or 0 without.
    result = 31 * result + (onLinkClick != null ? 1 : 0);
    return result;
  }

  @Override
  public final LinkEpoxyModel2 id(long p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final void onVisibilityStateChanged(int p0, LinkEpoxyModel.LinkViewHolder holder) {
  }

  @Override
  public final String toString() {
    return "LinkEpoxyModel_{"
        + "href=" + url
        + ", title=" + text
        + "}"
        + super.toString();
  }

  // Creates the view holder for this model.
  @Override
  public final LinkEpoxyModel.LinkViewHolder createNewHolder(android.view.ViewParent parent) {
    return new LinkEpoxyModel.LinkViewHolder();
  }

  @Override
  public final LinkEpoxyModel2 id(CharSequence id) {
    super.id(id);
    return this;
  }

  public final LinkEpoxyModel2 text(String text) {
    onMutation();
    setText(text);
    return this;
  }

  public final LinkEpoxyModel2 url(String url) {
    onMutation();
    setUrl(url);
    return this;
  }

  public final LinkEpoxyModel2 onLinkClick(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onLinkClick) {
    onMutation();
    // Assigned directly rather than through a setter, after onMutation has run.
    this.onLinkClick = onLinkClick;
    return this;
  }
}
