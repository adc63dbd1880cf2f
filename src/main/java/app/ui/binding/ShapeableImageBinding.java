package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
}
