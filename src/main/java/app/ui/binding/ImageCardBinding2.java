/*
 * Holds the views of an image card under a ConstraintLayout root: title and caption texts;
 * leading, trailing and badge images; a DrawableAspectImageView; and a separator view. It offers
 * no bind method. Callers build it with the public constructor and must pass the eight references
 * in the declared order, and the constructor stores them unchecked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.DrawableAspectImageView;

public final class ImageCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final DrawableAspectImageView aspectImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View separator;

  /**
   * leadingImage, trailingImage and badgeImage share the type ImageView, so passing them in
   * swapped order still compiles and binds the wrong views.
   */
  public ImageCardBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView leadingImage, @NonNull ImageView trailingImage,
      @NonNull DrawableAspectImageView aspectImage, @NonNull ImageView badgeImage,
      @NonNull TextView captionText, @NonNull View separator) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.aspectImage = aspectImage;
    this.badgeImage = badgeImage;
    this.captionText = captionText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
