/*
 * Holds a LinearLayout root and a divider view from its layout, stored as given by the caller
 * because no bind() is defined. getRoot() returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View divider;

    public LinearViewBinding(@NonNull LinearLayout root,
                             @NonNull View divider) {
        this.root = root;
        this.divider = divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
