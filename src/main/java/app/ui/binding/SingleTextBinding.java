/*
 * Wraps a single TextView that is itself the root, stored once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of TextView root.
 */
public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public SingleTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the only view this binding holds.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
