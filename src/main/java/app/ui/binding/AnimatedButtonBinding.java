/*
 * Keeps typed references to a ConstraintLayout screen's Lottie animation, close image and bottom
 * button container, so callers skip repeated lookups; every field is final and set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer;

/**
 * Binding of view components of ConstraintLayout root with LottieAnimationView, ImageView and BottomButtonContainer.
 */
public final class AnimatedButtonBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final BottomButtonContainer bottomButtons;

	@NonNull
	public final ImageView closeImage;

	@NonNull
	public final LottieAnimationView lottieView;

	/**
	 * Arguments run root, animation, buttons, image, unlike the field order; each has a distinct
	 * type, so a misordered call fails to compile.
	 */
	public AnimatedButtonBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieView,
	                              @NonNull BottomButtonContainer bottomButtons,
	                              @NonNull ImageView closeImage) {
		this.rootView = rootView;
		this.lottieView = lottieView;
		this.bottomButtons = bottomButtons;
		this.closeImage = closeImage;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
