/*
 * Binds a ConstraintLayout holding a nested header layout and a divider. bind first finds the
 * header by id and wraps it through ThreeTextContainerBinding.bind, then finds the divider. A
 * missing view makes it throw with that view's resource name.
 */
package app.ui.binding;

import android.view.View;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WrapperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ThreeTextContainerBinding headerView;

    @NonNull
    public final View divider;

    public WrapperBinding(@NonNull ConstraintLayout rootView,
            @NonNull ThreeTextContainerBinding headerView, @NonNull View divider) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WrapperBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on a break it holds the id that failed.
        int id;
        missingId: {
            id = R.id.header_view;
            View headerViewView = ViewBindings.findChildViewById(rootView, id);
            if (headerViewView == null) {
                break missingId;
            }
            // The header is wrapped before the divider is looked up, so any exception from
            // ThreeTextContainerBinding.bind surfaces ahead of the divider check.
            ThreeTextContainerBinding headerView = ThreeTextContainerBinding.bind(headerViewView);
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new WrapperBinding((ConstraintLayout) rootView, headerView, divider);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
