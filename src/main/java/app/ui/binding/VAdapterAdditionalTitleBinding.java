/*
 * Creates or wraps the small-title layout, a FrameLayout holding a single TextView, and returns a
 * binding with direct access to that text view. Both inflate overloads funnel into bind, which
 * does the lookup and fails fast when the view is absent.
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

/** View binding of global_small_title.xml. */
public final class VAdapterAdditionalTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView secondText;

    private VAdapterAdditionalTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
     * view is not attached.
     */
    @NonNull
    public static VAdapterAdditionalTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterAdditionalTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent shape the root's LayoutParams. Attaching
        // is done by hand just below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.global_small_title, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterAdditionalTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) break missingId;
            return new VAdapterAdditionalTitleBinding((FrameLayout) rootView, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
