/*
 * Wraps one inflated step row so callers reach its two texts and its underline through typed final
 * fields instead of repeated id lookups. Both inflate overloads end in bind. bind resolves every
 * child once and builds the holder through the private constructor. getRoot hands back the
 * LinearLayout root for placing in a list or parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of step_list_item.xml. */
public final class VAdapterStepListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final View underlineView;

    private VAdapterStepListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull View underlineView) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.underlineView = underlineView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterStepListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterStepListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view. The row is added only on the next line, which calls addView on
        // parent directly, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.step_list_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterStepListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the first child not found. Code after the block runs only on such a break, and
        // the error names that id's resource.
        missingId: {
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) break missingId;
            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) break missingId;
            id = R.id.underlineView;
            View underlineView = ViewBindings.findChildViewById(rootView, id);
            if (underlineView == null) break missingId;
            // The cast throws ClassCastException if the view passed in is not a LinearLayout.
            return new VAdapterStepListItemBinding((LinearLayout) rootView, firstText, secondText, underlineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
