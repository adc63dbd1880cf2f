/*
 * Binds the v_adapter_schedule_title layout's FrameLayout root and its single TextView. Both
 * inflate overloads end in bind, which throws a NullPointerException naming the id when that
 * TextView is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of v_adapter_schedule_title.xml. */
public final class VAdapterScheduleTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView titleView;

    private VAdapterScheduleTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterScheduleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterScheduleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so the returned root is the row itself; attaching, when
        // requested, happens on the next line.
        View root = inflater.inflate(R.layout.v_adapter_schedule_title, parent, false);
        // A null parent together with attachToParent true throws here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterScheduleTitleBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends a failed lookup to the single throw below it.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            // The cast throws if the layout's root is not a FrameLayout.
            return new VAdapterScheduleTitleBinding((FrameLayout) rootView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
