/*
 * Wraps an inflated big-title row with a single title text, reached through a typed final field.
 * Both inflate overloads end in bind, which finds the title once and builds the holder. getRoot
 * returns the FrameLayout root.
 */
package app.ui.binding;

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

/** View binding of v_adapter_title_big.xml. */
public final class VAdapterTitleBigBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView title;

    private VAdapterTitleBigBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterTitleBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterTitleBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; the row is added on the next line,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.v_adapter_title_big, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterTitleBigBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup so that, if the title is absent, the break leaves it naming
        // that id for the exception below. The FrameLayout cast fails with ClassCastException for
        // any other root type.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            return new VAdapterTitleBigBinding((FrameLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
