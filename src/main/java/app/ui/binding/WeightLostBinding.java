package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.presentation.home.screens.profile.view.WeightLostAchievementView;

/**
 * The root is a WeightLostAchievementView, so getRoot hands back that custom view rather than a
 * plain layout.
 */
public final class WeightLostBinding implements ViewBinding {
  @NonNull
  public final WeightLostAchievementView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Stores the animation, the two texts and the content LinearLayout without checking them.
   */
  public WeightLostBinding(@NonNull WeightLostAchievementView rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
