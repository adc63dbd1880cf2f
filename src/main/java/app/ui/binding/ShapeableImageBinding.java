/*
 * Binds a ConstraintLayout card with an icon, a title, an overlay, a shaped image and two texts.
 * bind resolves all six by ID in the constructor's own argument order and wraps them with the cast
 * root. It throws a NullPointerException naming the first view it cannot find, and the constructor
 * does no lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ShapeableImageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView iconImage, @NonNull final TextView titleText,
      @NonNull final View overlayView, @NonNull final ShapeableImageView shapeImage,
      @NonNull final TextView firstText, @NonNull final TextView secondText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.overlayView = overlayView;
    this.shapeImage = shapeImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ShapeableImageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and breaks out on null, skipping every later lookup. So at the
        // throw, id is always the first view not found: for example R.id.overlay_view when the
        // icon and title exist but the overlay does not.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            id = R.id.shape_image;
            // The explicit cast throws ClassCastException if the view with this ID is not a
            // ShapeableImageView, and it does so before any later lookup runs.
            ShapeableImageView shapeImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (shapeImage == null) {
                break missingId;
            }
            id = R.id.first_text;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.second_text;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            // Once all six children are found the binding is complete; the root cast to
            // ConstraintLayout is the last check.
            return new ShapeableImageBinding((ConstraintLayout) rootView, iconImage, titleText, overlayView, shapeImage, firstText, secondText);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
