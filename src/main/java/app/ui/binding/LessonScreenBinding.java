/*
 * Holds the views of a lesson screen under a CoordinatorLayout root: title, description and hint
 * texts; an image and an avatar; a ConstraintLayout Group; a GestureView; a LessonProgressView; an
 * overlay; a BottomButtonContainer; and a nested StarRatingBinding for an included header. Without
 * a bind method, the public constructor is its only source. It takes the twelve references in
 * field order and does not check them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer;
import com.veltelio.uniwell.presentation.course.lesson.view.GestureView;
import com.veltelio.uniwell.presentation.course.lesson.view.LessonProgressView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LessonScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BottomButtonContainer bottomButtons;

  @NonNull
  public final ImageView imageView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final StarRatingBinding headerBinding;

  @NonNull
  public final GestureView gestureView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LessonProgressView progressView;

  @NonNull
  public final View overlay;

  /**
   * titleText, descriptionText and hintText share one type, as do imageView and avatarImage's
   * supertype, so argument order is checked only by position.
   */
  public LessonScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText,
      @NonNull BottomButtonContainer bottomButtons, @NonNull ImageView imageView,
      @NonNull Group group, @NonNull TextView descriptionText,
      @NonNull StarRatingBinding headerBinding, @NonNull GestureView gestureView,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView hintText,
      @NonNull LessonProgressView progressView, @NonNull View overlay) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bottomButtons = bottomButtons;
    this.imageView = imageView;
    this.group = group;
    this.descriptionText = descriptionText;
    this.headerBinding = headerBinding;
    this.gestureView = gestureView;
    this.avatarImage = avatarImage;
    this.hintText = hintText;
    this.progressView = progressView;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
