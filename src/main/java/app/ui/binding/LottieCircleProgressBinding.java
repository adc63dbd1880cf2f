/*
 * Groups the views of a layout under a ConstraintLayout root: an icon, a LottieAnimationView for
 * confetti, a CircleProgressView, a ShapeableImageView, a divider, and title, subtitle, value and
 * caption texts. The constructor stores each view once, and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.presentation.base.view.CircleProgressView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class LottieCircleProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Held as a LottieAnimationView so callers can drive the animation with its own methods, such
     * as playAnimation, without a cast.
     */
    @NonNull
    public final LottieAnimationView confettiAnimation;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView subtitle;

    /**
     * Typed as the app's CircleProgressView rather than a platform widget, so its progress methods
     * come from that class.
     */
    @NonNull
    public final CircleProgressView progress;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView caption;

    public LottieCircleProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull LottieAnimationView confettiAnimation, @NonNull TextView title, @NonNull View divider,
            @NonNull ShapeableImageView image, @NonNull TextView subtitle, @NonNull CircleProgressView progress,
            @NonNull TextView valueText, @NonNull TextView caption) {
        this.rootView = rootView;
        this.icon = icon;
        this.confettiAnimation = confettiAnimation;
        this.title = title;
        this.divider = divider;
        this.image = image;
        this.subtitle = subtitle;
        this.progress = progress;
        this.valueText = valueText;
        this.caption = caption;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
