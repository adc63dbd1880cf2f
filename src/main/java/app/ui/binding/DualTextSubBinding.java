/*
 * References a root TextView and primaryText through final fields filled by the constructor, with
 * getRoot returning the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of TextView root.
 */
public final class DualTextSubBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView primaryText;

    /**
     * The compiler cannot tell the two TextView arguments apart; root must come first.
     */
    public DualTextSubBinding(@NonNull TextView rootView, @NonNull TextView primaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
