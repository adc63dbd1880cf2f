/*
 * Builds or wraps one ingredient row for the swap list: a LinearLayout root holding a top divider,
 * an image, a title text and a bottom divider. Both inflate overloads end in bind, which checks
 * the four children in field order and builds the binding only when all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of v_adapter_ingredient_swap_item.xml. */
public final class VAdapterIngredientSwapItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView ingredientTitleView;
    @NonNull
    public final View dividerBottom;

    private VAdapterIngredientSwapItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerTop, @NonNull ImageView imageView, @NonNull TextView ingredientTitleView, @NonNull View dividerBottom) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.imageView = imageView;
        this.ingredientTitleView = ingredientTitleView;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root unattached and without container-derived
     * LayoutParams.
     */
    @NonNull
    public static VAdapterIngredientSwapItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterIngredientSwapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.v_adapter_ingredient_swap_item, parent, false);
        // LayoutInflater.inflate returns the parent when attaching, so attaching through the flag
        // would make bind see the parent. Doing it here keeps root equal to the layout's own root.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterIngredientSwapItemBinding bind(@NonNull View rootView) {
        // The first missing child stops the search. If dividerTop is absent, none of the other
        // three ids are checked, and the message names dividerTop.
        int id;
        missingId: {
            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) break missingId;
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            id = R.id.ingredientTitleView;
            TextView ingredientTitleView = ViewBindings.findChildViewById(rootView, id);
            if (ingredientTitleView == null) break missingId;
            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) break missingId;
            return new VAdapterIngredientSwapItemBinding((LinearLayout) rootView, dividerTop, imageView, ingredientTitleView, dividerBottom);
        }
        // Reached only by a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
