/*
 * Keeps two FragmentContainerView references, the root and firstFragment, set once in the
 * constructor. getRoot returns the root container so it can be attached to a parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentPairBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView firstFragment;

    public FragmentPairBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView firstFragment) {
        this.rootView = rootView;
        this.firstFragment = firstFragment;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
