/*
 * Groups the views of a ConstraintLayout-rooted layout that shows a CustomCookingTimeLabelView, a
 * ShapeableImageView and three texts. Only the constructor builds it, storing each view unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.CustomCookingTimeLabelView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CookingTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final CustomCookingTimeLabelView timeLabel;

  /**
   * The time label comes first and the image sits between text2 and text3, unlike the field order.
   * The three TextView slots accept each other's views without a compile error.
   */
  public CookingTimeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CustomCookingTimeLabelView timeLabel, @NonNull final TextView text1,
      @NonNull final TextView text2, @NonNull final ShapeableImageView image,
      @NonNull final TextView text3) {
    this.rootView = rootView;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
