/*
 * Stores a root TextView and primaryText as final references; getRoot hands back the root for
 * attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of TextView root.
 */
public final class DualTextCaptionBinding implements ViewBinding {
	@NonNull
	public final TextView rootView;

	@NonNull
	public final TextView primaryText;

	/**
	 * The parameters share a type, so a swap still compiles; pass the root first.
	 */
	public DualTextCaptionBinding(@NonNull TextView rootView, @NonNull TextView primaryText) {
		this.rootView = rootView;
		this.primaryText = primaryText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
