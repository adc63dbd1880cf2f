/*
 * Pairs a LinearLayout root with one EpoxyRecyclerView. getRoot returns the LinearLayout, and the
 * list is reached through recyclerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public RecyclerListBinding2(@NonNull LinearLayout rootView, @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
