/*
 * Binds the v_button_secondary layout's single TextView together with a FrameLayout root. inflate
 * needs a parent: the layout is inflated into it and the parent itself is then bound, so the
 * parent must be a FrameLayout and is what getRoot returns.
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

/** View binding of v_button_secondary.xml. */
public final class VButtonSecondaryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView textView;

    private VButtonSecondaryBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VButtonSecondaryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");
        // With a non-null root and no attach flag, the inflater adds the inflated content to
        // parent and returns parent.
        inflater.inflate(R.layout.v_button_secondary, parent);
        return bind(parent);
    }

    @NonNull
    public static VButtonSecondaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textView;
            // A null result breaks to the throw below, which names this id by its resource name.
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break missingId;
            // The cast fails with ClassCastException when the root is not a FrameLayout.
            return new VButtonSecondaryBinding((FrameLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
