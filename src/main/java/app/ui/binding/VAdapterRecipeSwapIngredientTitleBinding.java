/*
 * Binds a title row made of a LinearLayout root, a title TextView and an info icon ImageView. It
 * either inflates v_adapter_recipe_swap_ingredient_title or wraps an existing view in bind. bind
 * finds both children before building the binding and throws, naming the first one it cannot find.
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

/** View binding of v_adapter_recipe_swap_ingredient_title.xml. */
public final class VAdapterRecipeSwapIngredientTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView infoIconView;

    private VAdapterRecipeSwapIngredientTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull ImageView infoIconView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.infoIconView = infoIconView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterRecipeSwapIngredientTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes get no container LayoutParams, and the
        // row is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterRecipeSwapIngredientTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.v_adapter_recipe_swap_ingredient_title, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterRecipeSwapIngredientTitleBinding bind(@NonNull View rootView) {
        // titleView is checked first, so when both children are missing the message names
        // titleView and infoIconView is never searched.
        int id;
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            id = R.id.infoIconView;
            ImageView infoIconView = ViewBindings.findChildViewById(rootView, id);
            if (infoIconView == null) break missingId;
            // Both references are known to be non-null here. The cast to LinearLayout throws
            // ClassCastException for any other root type.
            return new VAdapterRecipeSwapIngredientTitleBinding((LinearLayout) rootView, titleView, infoIconView);
        }
        // Only the break path reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
