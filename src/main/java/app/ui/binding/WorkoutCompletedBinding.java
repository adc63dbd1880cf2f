/*
 * Holds the views of a WorkoutCompletedView layout: a Lottie animation, title and subtitle texts,
 * and a footer LinearLayout with its text. bind() looks each child up by id below the root and
 * returns the binding, or throws a NullPointerException naming the first missing id. The root
 * serves twice, as root and as completedView.
 */
package app.ui.binding;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.presentation.workout.view.WorkoutCompletedView;


import androidx.viewbinding.ViewBinding;

public final class WorkoutCompletedBinding implements ViewBinding {
  @NonNull
  public final WorkoutCompletedView root;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Set by bind() to the same object as root; no child lookup fills it.
   */
  @NonNull
  public final WorkoutCompletedView completedView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order. titleText, subtitleText and footerText share a type,
   * so swapping any of them still compiles.
   */
  public WorkoutCompletedBinding(@NonNull WorkoutCompletedView rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull WorkoutCompletedView completedView,
      @NonNull TextView footerText, @NonNull LinearLayout footerLayout) {
    this.root = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.completedView = completedView;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Lookups run in the order animationView, titleText, subtitleText, footerText, footerLayout,
   * with id set before each so that a break reports the missing one. For example, a layout without
   * footerLayout fails only after the four earlier views are found.
   */
  @NonNull
  public static WorkoutCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. A root of another type throws
      // ClassCastException after the subtitle is found and before the footer ids are checked.
      WorkoutCompletedView completedView = (WorkoutCompletedView) rootView;

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new WorkoutCompletedBinding((WorkoutCompletedView) rootView, animationView, titleText,
          subtitleText, completedView, footerText, footerLayout);
    }
    // Only reached through a break, so id is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
