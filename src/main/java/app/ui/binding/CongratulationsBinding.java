/*
 * Wraps the congratulations layout, whose LinearLayout root is the only view it exposes. Because
 * bind does no id lookups, it can never report a missing view. inflate creates the tree and passes
 * its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of congratulations.xml. */
public final class CongratulationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CongratulationsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CongratulationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.congratulations, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CongratulationsBinding bind(@NonNull View rootView) {
        // The cast is the only check here: a root that is not a LinearLayout fails with
        // ClassCastException.
        return new CongratulationsBinding((LinearLayout) rootView);
    }
}
