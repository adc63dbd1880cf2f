/*
 * Binds a list screen laid out in a ConstraintLayout, with a LinearProgressIndicator, an
 * EpoxyRecyclerView, a title and a Toolbar. bind checks five child IDs in a fixed order and
 * returns a binding holding four of the views it found. If an ID is absent, it throws with the
 * name of the first one missing. The constructor can also be called directly with views already in
 * hand.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltelio.uniwell.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    public ProgressListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearProgressIndicator progressIndicator, @NonNull EpoxyRecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressListBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before looking up, so a break leaves id naming the missing view. If
        // divider and progress_indicator are found but recyclerView is not, id is
        // R.id.recyclerView and the toolbar is never searched.
        missingId: {
            // Only checked for presence; not kept in the binding.
            id = R.id.divider;
            FrameLayout divider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ProgressListBinding((ConstraintLayout) rootView, progressIndicator,
                    recyclerView, titleText, toolbar);
        }
        // Converts the numeric ID to its resource name so the exception says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
