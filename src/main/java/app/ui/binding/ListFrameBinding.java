/*
 * Binds a screen rooted in a CoordinatorLayout with an app bar, a toolbar, a progress bar, a frame
 * and an Epoxy list. bind checks each required child in a fixed order, keeps the frame, list and
 * toolbar, and builds the binding with the root as a CoordinatorLayout. A failed lookup leaves its
 * id in id and falls through to a single error path that reports it by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltelio.uniwell.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListFrameBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final EpoxyRecyclerView list;

    @NonNull
    public final Toolbar toolbar;

    public ListFrameBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout frame,
            @NonNull EpoxyRecyclerView list,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.frame = frame;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookup searches only beneath rootView; if rootView is not a ViewGroup, the first lookup
     * already fails and app_bar_layout is reported.
     */
    @NonNull
    public static ListFrameBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The root is cast before the remaining lookups, so a root that has an app bar but is
            // not a CoordinatorLayout raises ClassCastException instead of reporting a later
            // missing view.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            // The progress bar must exist for binding to succeed, although the result does not
            // keep it; the app bar above is likewise only checked.
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.list;
            EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ListFrameBinding(coordinatorLayout, frame, list, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
