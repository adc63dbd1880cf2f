/*
 * Provides typed access to a divider row. inflate builds the frame_divider layout, and bind checks
 * that its divider child is present before wrapping the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of frame_divider.xml. */
public final class VAdapterDividerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View divider;

    private VAdapterDividerBinding(@NonNull FrameLayout rootView, @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching, when asked for, happens on the next
        // line.
        View root = inflater.inflate(R.layout.frame_divider, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterDividerBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so breaking out of the labelled block reaches the
        // throw with the name of the view that was missing.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            return new VAdapterDividerBinding((FrameLayout) rootView, divider);
        }
        // getResourceName turns the int id into its package:type/entry name, so the
        // NullPointerException message ends in id/divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
