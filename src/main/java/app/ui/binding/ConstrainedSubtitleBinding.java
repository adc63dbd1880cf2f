/*
 * Stores a ConstraintLayout root and one TextView as final references assigned once in the
 * constructor, and returns the root from getRoot for attaching the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of ConstraintLayout root with a TextView.
 */
public final class ConstrainedSubtitleBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView text;

	/**
	 * No lookup or validation happens here; both views come from the caller.
	 */
	public ConstrainedSubtitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
		this.rootView = rootView;
		this.text = text;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
