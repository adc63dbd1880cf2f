/*
 * Holds a ConstraintLayout header with title and subtitle texts, a ShapeableImageView avatar and a
 * badge ImageView. With no bind method, it is built by the public constructor, which keeps the
 * five references as passed. getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileHeaderBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText and subtitleText share one type, so only their position in the call tells them
   * apart.
   */
  public ProfileHeaderBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
