/*
 * Keeps a ShimmerFrameLayout root and a second ShimmerFrameLayout field, shimmerFirst, both final.
 * The two share a type, so the constructor's argument order decides which is which, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerPairBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerFirst;

    public ShimmerPairBinding(@NonNull ShimmerFrameLayout rootView,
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
