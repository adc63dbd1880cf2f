/*
 * Wraps v_adapter_recipe_search_item_empty, a layout with no bound child views, so the binding
 * only carries its FrameLayout root.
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

/** View binding of v_adapter_recipe_search_item_empty.xml. */
public final class VAdapterRecipeSearchItemEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private VAdapterRecipeSearchItemEmptyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterRecipeSearchItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterRecipeSearchItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns its root argument when attaching, so false is passed, and the manual
        // addView keeps the layout's own root for bind.
        View root = inflater.inflate(R.layout.v_adapter_recipe_search_item_empty, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterRecipeSearchItemEmptyBinding bind(@NonNull View rootView) {
        // Nothing is looked up, so bind cannot fail for a missing view. The only check is the
        // cast, which throws ClassCastException when rootView is not a FrameLayout.
        return new VAdapterRecipeSearchItemEmptyBinding((FrameLayout) rootView);
    }
}
