/*
 * Pairs a ConstraintLayout root with its Lottie animation view; the constructor stores both final
 * references and getRoot hands back the root for attaching to a window or parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of view components of ConstraintLayout root with LottieAnimationView.
 */
public final class AnimationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    public AnimationBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
    }

    /**
     * Returns the outermost root, not the animation view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
