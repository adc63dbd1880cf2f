package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.presentation.achievements.view.AchievementsStackContainerView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one achievement card, with a MaterialCardView at the root. Every field is
 * marked non-null, so the card layout must provide all of them.
 */
public final class AchievementCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final AchievementsStackContainerView stackView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View spacer;

  /**
   * Only assigns the arguments. Any lookup or cast of the views must already have happened in the
   * caller.
   */
  public AchievementCardBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleText,
      @NonNull View divider, @NonNull AchievementsStackContainerView stackView,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull View spacer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.divider = divider;
    this.stackView = stackView;
    this.valueText = valueText;
    this.labelText = labelText;
    this.spacer = spacer;
  }

  /**
   * Returns the card view itself as the root, so the card is what gets added to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
