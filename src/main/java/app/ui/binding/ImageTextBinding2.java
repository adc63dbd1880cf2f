/*
 * Keeps a ConstraintLayout root with left and right ImageViews, title and subtitle TextViews and a
 * divider, so callers set images and text through fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments come as root, left image, right image, divider, subtitle, title. The two ImageViews
   * share a type, as do the two TextViews, so swapping either pair compiles but binds the wrong
   * view.
   */
  public ImageTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull View divider,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
