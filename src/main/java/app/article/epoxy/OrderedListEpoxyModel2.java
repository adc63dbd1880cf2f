/*
 * Epoxy model over OrderedListEpoxyModel keyed on its items list and its click callback. Unlike
 * the link model, it writes items straight to the field and sends the callback through
 * setOnLinkClick, reading it back with getOnLinkClick in equals and hashCode. addTo registers the
 * model and records it for debug validation, after which the two bind hooks verify it has not
 * changed.
 */
package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class OrderedListEpoxyModel2 extends OrderedListEpoxyModel implements GeneratedModel<OrderedListEpoxyModel.OrderedListViewHolder> {

  @Override
  public final void onVisibilityChanged(float p0, float p1, int p2, int p3,
      OrderedListEpoxyModel.OrderedListViewHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(OrderedListEpoxyModel.OrderedListViewHolder holder) {
  }

  @Override
  public final void unbind(OrderedListEpoxyModel.OrderedListViewHolder holder) {
  }

  // Checks that the model was not changed while it was being bound.
  @Override
  public final void handlePostBind(OrderedListEpoxyModel.OrderedListViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // Checks that the model was not changed after it was added to the controller.
  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, OrderedListEpoxyModel.OrderedListViewHolder holder, int position) {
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
    if (!(o instanceof OrderedListEpoxyModel2)) return false;
    if (!super.equals(o)) return false;
    OrderedListEpoxyModel2 that = (OrderedListEpoxyModel2) o;
    // Null-safe list comparison: two null lists are equal, but a null list never equals an empty
    // one.
    if (items != null ? !items.equals(that.items) : that.items != null) return false;
    // The callback counts only by presence, so two different non-null callbacks leave the models
    // equal.
    if ((getOnLinkClick() == null) != (that.getOnLinkClick() == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() * 28629151;
    // There is no multiply by 31 before the list hash. With superclass hash 0, a null list and a
    // callback set, the result is 0, then 31 * 0 + 1 = 1.
    result = result + (items != null ? items.hashCode() : 0);
    result = 31 * result + (getOnLinkClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public final OrderedListEpoxyModel2 id(long p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final void onVisibilityStateChanged(int p0, OrderedListEpoxyModel.OrderedListViewHolder holder) {
  }

  @Override
  public final String toString() {
    return "OrderedListEpoxyModel_{"
        + "bulled=" + items
        + "}"
        + super.toString();
  }

  // Creates the view holder for this model.
  @Override
  public final OrderedListEpoxyModel.OrderedListViewHolder createNewHolder(android.view.ViewParent parent) {
    return new OrderedListEpoxyModel.OrderedListViewHolder();
  }

  @Override
  public final OrderedListEpoxyModel2 id(CharSequence id) {
    super.id(id);
    return this;
  }

  public final OrderedListEpoxyModel2 onLinkClick(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onLinkClick) {
    onMutation();
    // The callback goes through the setter, while items below is assigned to the field directly.
    setOnLinkClick(onLinkClick);
    return this;
  }

    public final OrderedListEpoxyModel2 items(java.util.ArrayList<article.ChunkArticleBlockContent> items) {
        onMutation();
        // onMutation runs before the write so Epoxy can object before the model changes. The list
        // is kept by reference, so later edits to the same ArrayList change what equals and
        // hashCode see.
        this.items = items;
        return this;
    }
}
