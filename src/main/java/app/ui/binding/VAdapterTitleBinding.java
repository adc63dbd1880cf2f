/*
 * Wraps an inflated title row made of a title text and a divider, so callers use typed final
 * fields instead of id lookups. Both inflate overloads end in bind, which resolves the two
 * children in order and builds the holder through the private constructor. getRoot returns the
 * LinearLayout root.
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

/** View binding of divider_title.xml. */
public final class VAdapterTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;

    private VAdapterTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can take its layout params; adding the view
        // happens on the next line and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.divider_title, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterTitleBinding bind(@NonNull View rootView) {
        int id;
        // The title is looked up before the divider. If both are missing, id still names the title
        // when the block breaks, so the exception below reports only the first missing child.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) break missingId;
            // Reached only after both lookups succeed; the cast throws ClassCastException for a
            // root that is not a LinearLayout.
            return new VAdapterTitleBinding((LinearLayout) rootView, titleText, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
