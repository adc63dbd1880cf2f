/*
 * Binds a layout whose root is a WeightLostAchievementView, holding two Lottie animations, title
 * and subtitle texts, a content LinearLayout and an info view. bind looks up six children in
 * order, throws a NullPointerException naming the first one not found, and casts the root last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.presentation.home.screens.profile.view.WeightLostAchievementView;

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

    @NonNull
    public final View infoView;

    /**
     * A second LottieAnimationView beside animationView; bind takes it from the lav_done ID.
     */
    @NonNull
    public final LottieAnimationView lavDone;

  /**
   * infoView and lavDone are assigned before the other fields; all are final and independent
   * stores, so the order has no effect.
   */
  public WeightLostBinding(@NonNull WeightLostAchievementView rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout contentLayout,
            @NonNull View infoView,
            @NonNull LottieAnimationView lavDone) {
        this.infoView = infoView;
        this.lavDone = lavDone;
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

    @NonNull
    public static WeightLostBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when the block is left by break it names the
        // missing child. For example, with info_view absent after four children were found, the
        // message names info_view.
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
            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.info_view;
            View infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }
            id = R.id.lav_done;
            LottieAnimationView lavDone = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lavDone == null) {
                break missingId;
            }
            // The cast to WeightLostAchievementView runs after all six lookups, so a root of the
            // wrong class is reported by ClassCastException, not by the missing-ID message.
            return new WeightLostBinding((WeightLostAchievementView) rootView, animationView, titleText, subtitleText, contentLayout, infoView, lavDone);
        }
        // getResourceName throws Resources.NotFoundException if the ID is unknown; otherwise it
        // returns the full name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
