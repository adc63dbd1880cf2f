/*
 * Wraps a ConstraintLayout root with no bound children. The constructor stores the root and
 * getRoot returns it, so callers get nothing but the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public RootOnlyBinding3(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
