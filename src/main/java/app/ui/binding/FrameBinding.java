/*
 * Binds a FrameLayout holding one divider view. The root is kept private and reachable only
 * through getRoot, which returns it typed as FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.R;

/**
 * View binding of layout_space_divider_2: a spacer frame holding one divider line.
 */
public final class FrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View dividerView;

    private FrameBinding(@NonNull FrameLayout rootView, @NonNull View dividerView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // requireViewById throws IllegalArgumentException instead of returning null when
        // divider_view is missing. Unlike findChildViewById, it can also match the root itself.
        return new FrameBinding((FrameLayout) rootView, rootView.requireViewById(R.id.divider_view));
    }
}
