/*
 * Gives a card layout typed references: a ConstraintLayout root, an ImageView, a
 * DrawableAspectImageView, and title and subtitle texts. Each is stored once by the constructor,
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.DrawableAspectImageView;

/**
 * Binding of view components of ConstraintLayout root with ImageView, TextViews and DrawableAspectImageView.
 */
public final class ImageCardBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final DrawableAspectImageView aspectImage;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView titleText;

	/**
	 * titleText and subtitleText are both TextViews and are not adjacent in the parameter list, so
	 * check each position; a swap between them compiles.
	 */
	public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
	                         @NonNull TextView titleText,
	                         @NonNull DrawableAspectImageView aspectImage,
	                         @NonNull TextView subtitleText) {
		this.rootView = rootView;
		this.imageView = imageView;
		this.titleText = titleText;
		this.aspectImage = aspectImage;
		this.subtitleText = subtitleText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
