/*
 * Holds the views of a screen under a FrameLayout root: a Lottie animation, an image, title and
 * subtitle texts with a divider, a RadioGroup of options, a ScrollView and a
 * BottomButtonContainer. It has no bind method, so the public constructor builds it from nine
 * references in field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer;

public final class SurveyScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final BottomButtonContainer bottomButtons;

  /**
   * A RadioGroup keeps at most one RadioButton child checked at a time; getCheckedRadioButtonId
   * returns -1 when none is checked.
   */
  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView imageView;

  /**
   * The references are stored unchecked, and titleText and subtitleText are told apart only by
   * position.
   */
  public SurveyScreenBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull BottomButtonContainer bottomButtons,
      @NonNull RadioGroup optionsGroup, @NonNull TextView titleText, @NonNull View divider,
      @NonNull TextView subtitleText, @NonNull ScrollView scrollView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomButtons = bottomButtons;
    this.optionsGroup = optionsGroup;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
