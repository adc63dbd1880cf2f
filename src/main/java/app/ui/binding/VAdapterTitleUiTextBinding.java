/*
 * Wraps an inflated row of a title text over a divider, exposed as typed final fields. Both
 * inflate overloads end in bind, which finds the two children and builds the holder through the
 * private constructor. getRoot gives back the LinearLayout root.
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

/** View binding of title_text_constr.xml. */
public final class VAdapterTitleUiTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View dividerView;

    private VAdapterTitleUiTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterTitleUiTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterTitleUiTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the row use parent's layout params. The
        // next line attaches it and calls addView on parent directly, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.title_text_constr, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterTitleUiTextBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the view being searched for, so breaking out on a miss leaves
        // the name of the missing view for the exception after the block; with both views missing,
        // titleView is the one reported.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) break missingId;
            // The cast throws ClassCastException for a root other than a LinearLayout.
            return new VAdapterTitleUiTextBinding((LinearLayout) rootView, titleView, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
