package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for Header4Model; equality covers the superclass state plus items, so the differ
 * rebinds only when those change.
 */
public final class Header4EpoxyModel extends Header4Model implements GeneratedModel<Header4Model.Header4Holder> {

  @Override
  public final void onVisibilityChanged(float p0, float p1, int p2, int p3,
      Header4Model.Header4Holder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(Header4Model.Header4Holder holder) {
  }

  @Override
  public final void unbind(Header4Model.Header4Holder holder) {
  }

  // Checks that the model was not changed while it was being bound.
  @Override
  public final void handlePostBind(Header4Model.Header4Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // Checks that the model was not changed after it was added to the controller.
  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Header4Model.Header4Holder holder, int position) {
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
    if (!(o instanceof Header4EpoxyModel)) return false;
    if (!super.equals(o)) return false;
    Header4EpoxyModel that = (Header4EpoxyModel) o;
    // Two null lists count as equal; a null and an empty list do not.
    if (items != null ? !items.equals(that.items) : that.items != null) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Must stay consistent with equals: every field compared there feeds the hash here.
    int result = super.hashCode() * 28629151;
    result = result + (items != null ? items.hashCode() : 0);
    return result;
  }

  @Override
  public final Header4EpoxyModel id(long p0) {
    // Returns this subtype so chained calls keep the generated type.
    super.id(p0);
    return this;
  }

  @Override
  public final void onVisibilityStateChanged(int p0, Header4Model.Header4Holder holder) {
  }

  @Override
  public final String toString() {
    return "Header4EpoxyModel_{"
        + "content=" + items
        + "}"
        + super.toString();
  }

  // Creates the view holder for this model.
  @Override
  public final Header4Model.Header4Holder createNewHolder(android.view.ViewParent parent) {
    return new Header4Model.Header4Holder();
  }
}
