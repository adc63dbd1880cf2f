/*
 * Wraps an inflated row holding a title, a left-hand text and a divider, exposed as typed final
 * fields. Both inflate overloads end in bind, which finds the three children in a fixed order and
 * builds the holder through the private constructor. getRoot returns the LinearLayout root for the
 * caller to place.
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

/** View binding of v_adapter_title_body_1_semi_bold.xml. */
public final class VAdapterTitleBody1SemiBoldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final View dividerView;

    private VAdapterTitleBody1SemiBoldBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView leftText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.leftText = leftText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterTitleBody1SemiBoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterTitleBody1SemiBoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater only borrows parent's layout params.
        // Attaching is done on the next line by addView on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.v_adapter_title_body_1_semi_bold, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterTitleBody1SemiBoldBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is titleView, leftText, dividerView. id is updated before each search,
        // so a break leaves it on the first child not found, and the exception message carries
        // that resource name.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            id = R.id.leftText;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) break missingId;
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) break missingId;
            // Only reached when all three children exist; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new VAdapterTitleBody1SemiBoldBinding((LinearLayout) rootView, titleView, leftText, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
