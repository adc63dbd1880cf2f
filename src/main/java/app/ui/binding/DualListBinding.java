/*
 * Keeps two EpoxyRecyclerView references, the root and primaryList, in final fields; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binding of view components of RecyclerView root.
 */
public final class DualListBinding implements ViewBinding {

    @NonNull
    public final EpoxyRecyclerView rootView;

    @NonNull
    public final EpoxyRecyclerView primaryList;

    /**
     * Both arguments have the same type, so the compiler does not check their order; root goes
     * first.
     */
    public DualListBinding(@NonNull EpoxyRecyclerView rootView,
                            @NonNull EpoxyRecyclerView primaryList) {
        this.rootView = rootView;
        this.primaryList = primaryList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
