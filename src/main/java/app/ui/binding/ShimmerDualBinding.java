/*
 * Holds two ShimmerFrameLayout references, the root and shimmerFirst, set once in the constructor.
 * getRoot returns the root layout, on which callers can call startShimmer or stopShimmer.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerDualBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerFirst;

    public ShimmerDualBinding(@NonNull ShimmerFrameLayout rootView,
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
