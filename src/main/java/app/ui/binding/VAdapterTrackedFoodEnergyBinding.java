/*
 * Wraps an inflated tracked-food row so callers fill its name, type, detail and calorie texts and
 * reach its info icon through typed final fields. Both inflate overloads end in bind. bind
 * resolves the five children in a fixed order and builds the holder through the private
 * constructor. getRoot returns the LinearLayout root.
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

/** View binding of v_adapter_tracked_food_energy.xml. */
public final class VAdapterTrackedFoodEnergyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txNameCard;
    @NonNull
    public final TextView txTypeCard;
    @NonNull
    public final TextView txDetailCard;
    @NonNull
    public final TextView tvCaloriesCardEnergyFoodItem;
    @NonNull
    public final ImageView ivInfoCardEnergy;

    private VAdapterTrackedFoodEnergyBinding(@NonNull LinearLayout rootView, @NonNull TextView txNameCard, @NonNull TextView txTypeCard, @NonNull TextView txDetailCard, @NonNull TextView tvCaloriesCardEnergyFoodItem, @NonNull ImageView ivInfoCardEnergy) {
        this.rootView = rootView;
        this.txNameCard = txNameCard;
        this.txTypeCard = txTypeCard;
        this.txDetailCard = txDetailCard;
        this.tvCaloriesCardEnergyFoodItem = tvCaloriesCardEnergyFoodItem;
        this.ivInfoCardEnergy = ivInfoCardEnergy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterTrackedFoodEnergyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterTrackedFoodEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to take its layout params; the row is not attached here.
        // The next line attaches it when asked, calling addView on parent, so a null parent with
        // attachToParent true fails there.
        View root = inflater.inflate(R.layout.v_adapter_tracked_food_energy, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterTrackedFoodEnergyBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order name, type, detail, calories, info icon, and id is updated
        // before each one. A break therefore leaves id on the first missing child. For example, if
        // both the detail text and the icon are absent, the exception names only the detail text's
        // id, and the icon is never searched for.
        missingId: {
            id = R.id.txNameCard;
            TextView txNameCard = ViewBindings.findChildViewById(rootView, id);
            if (txNameCard == null) break missingId;
            id = R.id.txTypeCard;
            TextView txTypeCard = ViewBindings.findChildViewById(rootView, id);
            if (txTypeCard == null) break missingId;
            id = R.id.txDetailCard;
            TextView txDetailCard = ViewBindings.findChildViewById(rootView, id);
            if (txDetailCard == null) break missingId;
            id = R.id.tvCaloriesCardEnergyFoodItem;
            TextView tvCaloriesCardEnergyFoodItem = ViewBindings.findChildViewById(rootView, id);
            if (tvCaloriesCardEnergyFoodItem == null) break missingId;
            id = R.id.ivInfoCardEnergy;
            // The info icon is the one child typed as ImageView.
            ImageView ivInfoCardEnergy = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoCardEnergy == null) break missingId;
            // Reached only once all five lookups succeed. The cast throws ClassCastException if
            // the root passed to bind is not a LinearLayout.
            return new VAdapterTrackedFoodEnergyBinding((LinearLayout) rootView, txNameCard, txTypeCard, txDetailCard, tvCaloriesCardEnergyFoodItem, ivInfoCardEnergy);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
