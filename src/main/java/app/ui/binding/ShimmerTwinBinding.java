/*
 * Stores a ShimmerFrameLayout root and shimmerFirst through the constructor. Both are final, so a
 * binding always refers to the views it was built with, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerTwinBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerFirst;

    public ShimmerTwinBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout shimmerFirst) {
        this.rootView = rootView;
        this.shimmerFirst = shimmerFirst;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
