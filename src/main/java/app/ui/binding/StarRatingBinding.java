/*
 * Wraps an already inflated rating card so callers reach its star group, feedback form, action row
 * and animation view through final fields. bind is the only way to build one. The two sub-sections
 * are exposed as ViewBinding objects whose getRoot returns the view that was found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.R;

/**
 * The cooking-mode rating card (layout cooking_mode_rating_start): the star group, the feedback form,
 * the action row and the animation above them. The root's constraints are swapped between
 * cooking_mode_rating_start and cooking_mode_rating_end.
 */
public final class StarRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View starGroup;

  /**
   * This is a lambda over the found view, so getRoot is its only useful member, and no child views
   * of the form are looked up.
   */
  @NonNull
  public final ViewBinding feedbackForm;

  @NonNull
  public final ViewBinding actionLayout;

  @NonNull
  public final LottieAnimationView animationView;

  private StarRatingBinding(@NonNull ConstraintLayout root, @NonNull View starGroup,
      @NonNull ViewBinding feedbackForm, @NonNull ViewBinding actionLayout,
      @NonNull LottieAnimationView animationView) {
    this.root = root;
    this.starGroup = starGroup;
    this.feedbackForm = feedbackForm;
    this.actionLayout = actionLayout;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each requireViewById throws IllegalArgumentException when its id matches nothing in rootView
   * or below, so a missing view fails here rather than later. rootView must be a ConstraintLayout,
   * or the cast throws.
   */
  @NonNull
  public static StarRatingBinding bind(@NonNull View rootView) {
    View feedbackForm = rootView.requireViewById(R.id.feedbackForm);
    View actionLayout = rootView.requireViewById(R.id.actionLayout);
    return new StarRatingBinding((ConstraintLayout) rootView, rootView.requireViewById(R.id.starGroup),
        () -> feedbackForm, () -> actionLayout, rootView.requireViewById(R.id.animationView));
  }
}
