/*
 * Builds or wraps one shopping-list ingredient row: a LinearLayout root holding a LinearLayout
 * checkCard, a CheckBox, an image, badge, title, brand and buy-more-amount texts, and a divider.
 * inflate creates the row from v_adapter_shopping_list_ingredient_item and hands it to bind, which
 * resolves all eight children in field order. A binding is returned only when all eight were
 * found; otherwise bind throws, and no partial binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of v_adapter_shopping_list_ingredient_item.xml. */
public final class VAdapterShoppingListIngredientItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as LinearLayout, so the view with this id must be one, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout checkCard;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView brandView;
    @NonNull
    public final TextView buyMoreAmountView;
    @NonNull
    public final View divider;

    /**
     * Private, so every instance comes from bind, with every argument already checked for null.
     */
    private VAdapterShoppingListIngredientItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkCard, @NonNull CheckBox checkBox, @NonNull ImageView imageView, @NonNull TextView badgeText, @NonNull TextView titleText, @NonNull TextView brandView, @NonNull TextView buyMoreAmountView, @NonNull View divider) {
        this.rootView = rootView;
        this.checkCard = checkCard;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.badgeText = badgeText;
        this.titleText = titleText;
        this.brandView = brandView;
        this.buyMoreAmountView = buyMoreAmountView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterShoppingListIngredientItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterShoppingListIngredientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the row root rather than parent, which keeps
        // the LinearLayout cast in bind valid. Attaching follows only when attachToParent is true.
        View root = inflater.inflate(R.layout.v_adapter_shopping_list_ingredient_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterShoppingListIngredientItemBinding bind(@NonNull View rootView) {
        // The eight lookups share id, so whichever fails first is the one named. For instance,
        // with checkCard, checkBox and imageView found but badgeText missing, the break leaves id
        // at R.id.badgeText, and the later ids are never searched.
        int id;
        missingId: {
            id = R.id.checkCard;
            LinearLayout checkCard = ViewBindings.findChildViewById(rootView, id);
            if (checkCard == null) break missingId;
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) break missingId;
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            id = R.id.badgeText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) break missingId;
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.brandView;
            TextView brandView = ViewBindings.findChildViewById(rootView, id);
            if (brandView == null) break missingId;
            id = R.id.buyMoreAmountView;
            TextView buyMoreAmountView = ViewBindings.findChildViewById(rootView, id);
            if (buyMoreAmountView == null) break missingId;
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            // Reached only after every lookup returned a view, so all fields of the new binding
            // are non-null.
            return new VAdapterShoppingListIngredientItemBinding((LinearLayout) rootView, checkCard, checkBox, imageView, badgeText, titleText, brandView, buyMoreAmountView, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
