/*
 * Binds a ConstraintLayout tree with an image, a divider and a title text. bind finds them in that
 * order and returns a binding, or throws naming the first one it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  public ImageTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageView, @NonNull final View divider,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    int id;
    // No explicit casts are needed: findChildViewById is generic and infers each target type from
    // the variable. A view of the wrong class therefore fails with ClassCastException at the
    // assignment.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all three children resolve. Here imageView
      // comes before divider, unlike the field order.
      return new ImageTextBinding((ConstraintLayout) rootView, imageView, divider, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
