/*
 * Binds a ConstraintLayout that includes three item layouts, each wrapped in a
 * ShapeImageProgressBinding. bind handles them strictly in order: it finds and binds first_item,
 * then second_item, then third_item. A missing later item is therefore reported only after the
 * earlier ones have bound. NestedCardBinding.bind calls this method for its content_binding child.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;

public final class TripleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageProgressBinding firstItem;

  @NonNull
  public final ShapeImageProgressBinding secondItem;

  @NonNull
  public final ShapeImageProgressBinding thirdItem;

  public TripleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeImageProgressBinding firstItem,
      @NonNull ShapeImageProgressBinding secondItem, @NonNull ShapeImageProgressBinding thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleItemBinding bind(@NonNull View rootView) {
    // Leaving the missingId block keeps in id the child that was not found.
    int id;
    missingId: {
      id = R.id.first_item;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // The nested bind runs at once, before second_item is looked up. If it throws, the error
      // comes from inside the first item rather than from this method's missing-ID message.
      ShapeImageProgressBinding binding_firstItem = ShapeImageProgressBinding.bind(firstItem);

      id = R.id.second_item;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      ShapeImageProgressBinding binding_secondItem = ShapeImageProgressBinding.bind(secondItem);

      id = R.id.third_item;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      ShapeImageProgressBinding binding_thirdItem = ShapeImageProgressBinding.bind(thirdItem);

      // The root cast comes last; a root that is not a ConstraintLayout fails with
      // ClassCastException only after all three items have been bound.
      return new TripleItemBinding((ConstraintLayout) rootView, binding_firstItem, binding_secondItem,
          binding_thirdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
