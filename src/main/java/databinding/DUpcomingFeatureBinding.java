/*
 * Holds only the root FrameLayout of the upcoming feature layout and exposes no child views.
 * inflate creates the layout unattached, adds it to parent when asked, and passes it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of d_upcoming_feature.xml. */
public final class DUpcomingFeatureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DUpcomingFeatureBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DUpcomingFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DUpcomingFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.d_upcoming_feature, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DUpcomingFeatureBinding bind(@NonNull View rootView) {
        // With no required children there is nothing to look up, so bind cannot report a missing
        // view; it fails only if the root is not a FrameLayout.
        return new DUpcomingFeatureBinding((FrameLayout) rootView);
    }
}
