/*
 * Holds a ConstraintLayout card with two images, two texts and a divider, filled only by the
 * constructor, which stores every argument as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView shapeImage;

  /**
   * The second TextView comes last, after the ShapeableImageView. Because ShapeableImageView is an
   * ImageView subclass, passing it in the imageView slot also compiles, so only the other,
   * distinct types guard the order.
   */
  public ShapeableCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageView, @NonNull final TextView textView,
      @NonNull final View divider, @NonNull final ShapeableImageView shapeImage,
      @NonNull final TextView textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
    this.divider = divider;
    this.shapeImage = shapeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
