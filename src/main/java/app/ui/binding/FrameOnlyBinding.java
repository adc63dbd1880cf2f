/*
 * Wraps a single FrameLayout as a ViewBinding with no child references, so getRoot returns the one
 * view passed to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameOnlyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FrameOnlyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
