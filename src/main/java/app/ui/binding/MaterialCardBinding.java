/*
 * References the views of a card whose root is a MaterialCardView: a ShapeableImageView, a
 * SmoothProgressBar, a divider and four TextViews for label, subtitle, title and value. The
 * constructor stores them, and getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.SmoothProgressBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class MaterialCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The argument order (root, label, subtitle, image, progress bar, title, value, divider) differs
   * from the field order. The four TextView arguments share a type, so a call with them out of
   * order still compiles.
   */
  public MaterialCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView labelText,
      @NonNull TextView subtitleText, @NonNull ShapeableImageView image,
      @NonNull SmoothProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.labelText = labelText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
