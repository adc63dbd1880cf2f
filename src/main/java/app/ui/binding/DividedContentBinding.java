/*
 * Binds a ConstraintLayout that holds a divider view and a nested layout wrapped as
 * ProgressBinding. bind looks up both children by resource id and then wraps the nested one. It
 * either returns the finished binding or throws with the name of the first id it could not find.
 */
package app.ui.binding;

import android.view.View;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DividedContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBinding content;

    public DividedContentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ProgressBinding content) {
        this.rootView = rootView;
        this.divider = divider;
        this.content = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DividedContentBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it still holds the id that failed.
        int id;
        // A break leaves this labeled block, skips the return, and falls through to the throw
        // below. Lookups run in the order divider, then content.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            // The nested view is wrapped only after both lookups succeed.
            ProgressBinding content = ProgressBinding.bind(contentView);
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new DividedContentBinding((ConstraintLayout) rootView, divider, content);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // a missing content view is reported by the R.id.content resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
