/*
 * Binds a ConstraintLayout root to a ShapeableImageView, a CircleProgressView and a TextView. The
 * static bind method checks the three children in nested order and builds the binding only when
 * all are found; otherwise it throws a NullPointerException naming the first absent id. The
 * constructor just stores the views in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.base.view.CircleProgressView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of view components of ConstraintLayout root with CircleProgressView, ShapeableImageView and TextView.
 */
public final class ShapeImageProgressBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ShapeableImageView avatarImage;

	@NonNull
	public final CircleProgressView progressView;

	@NonNull
	public final TextView labelText;

	@NonNull
	public static ShapeImageProgressBinding bind(@NonNull View rootView) {
		// resId always holds the id of the lookup about to be tried, so on failure it names the
		// view that returned null; the lookups themselves pass the same id directly.
		int resId = R.id.avatarImage;
		ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.avatarImage);
		if (avatarImage != null) {
			resId = R.id.progressView;
			CircleProgressView progressView = (CircleProgressView) ViewBindings.findChildViewById(rootView, R.id.progressView);
			if (progressView != null) {
				resId = R.id.labelText;
				TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelText);
				if (labelText != null) {
					// The root cast throws ClassCastException if the view is not a
					// ConstraintLayout.
					return new ShapeImageProgressBinding((ConstraintLayout) rootView, avatarImage, progressView, labelText);
				}
			}
		}
		String resourceName = rootView.getResources().getResourceName(resId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public ShapeImageProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatarImage,
	                                  @NonNull CircleProgressView progressView,
	                                  @NonNull TextView labelText) {
		this.rootView = rootView;
		this.avatarImage = avatarImage;
		this.progressView = progressView;
		this.labelText = labelText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
