/*
 * Holds typed references to the views of an achievement card whose root is a MaterialCardView: a
 * Lottie animation, title, value and label texts, a divider, a spacer and an
 * AchievementsStackContainerView. The static bind looks up the seven children by ID in a fixed
 * order. It stops at the first child it cannot find and throws; otherwise it builds the binding.
 * getRoot returns the card itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.presentation.achievements.view.AchievementsStackContainerView;
import com.google.android.material.card.MaterialCardView;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches inside the root's children
     * and never matches the root itself. Each cast fails with ClassCastException if the found view
     * has another type.
     */
    @NonNull
    public static AchievementCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break out of missingId it still names the view
        // that failed; for example, with title_text absent, the block is left holding id ==
        // R.id.title_text.
        int id;
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.stack_view;
            AchievementsStackContainerView stackView = (AchievementsStackContainerView) ViewBindings.findChildViewById(rootView, id);
            if (stackView == null) {
                break missingId;
            }
            id = R.id.value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }
            // The root is cast to MaterialCardView only here, so a root of another type fails
            // after all seven children were found.
            return new AchievementCardBinding((MaterialCardView) rootView, animationView, titleText, divider, stackView, valueText, labelText, spacer);
        }
        // getResourceName turns the numeric ID into its full resource name for the message, and
        // throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
