/*
 * Wraps a category header whose FrameLayout root holds one TextView, secondaryText, either by
 * inflating v_adapter_shopping_list_category_title or by binding an existing view.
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

/** View binding of v_adapter_shopping_list_category_title.xml. */
public final class VAdapterShoppingListCategoryTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView secondaryText;

    private VAdapterShoppingListCategoryTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterShoppingListCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which leaves adding the view to a
        // container to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterShoppingListCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.v_adapter_shopping_list_category_title, parent, false);
        // Attaching is done here, after inflate returned the header root, because inflate with
        // attachToRoot true would return parent instead.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterShoppingListCategoryTitleBinding bind(@NonNull View rootView) {
        // There is a single lookup: when secondaryText is absent, id still holds
        // R.id.secondaryText, so the message names it.
        int id;
        missingId: {
            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) break missingId;
            return new VAdapterShoppingListCategoryTitleBinding((FrameLayout) rootView, secondaryText);
        }
        // getResourceName gives the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
