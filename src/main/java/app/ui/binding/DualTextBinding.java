/*
 * Holds a TextView root and a second TextView, primaryText, in final fields set by the
 * constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of TextView root.
 */
public final class DualTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView primaryText;

    /**
     * Both are TextViews, so the compiler does not check argument order; root comes first.
     */
    public DualTextBinding(@NonNull TextView rootView, @NonNull TextView primaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
