/*
 * Keeps a ConstraintLayout root, a LinearLayout and a divider view in final fields set by the
 * constructor; getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of ConstraintLayout root with LinearLayout and divider.
 */
public final class LinearHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View divider;

    /**
     * divider is typed as a plain View, so any view fits that slot; the other two parameters are
     * checked by type.
     */
    public LinearHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout, @NonNull View divider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
