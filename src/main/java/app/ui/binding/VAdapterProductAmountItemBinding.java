/*
 * Builds or wraps one product row: a LinearLayout root with an image, four texts for title, brand,
 * amount and caption, an info ImageView and an underline view. inflate makes the row from
 * v_adapter_product_amount_item, and bind resolves all seven children, returning a binding only
 * when each one is present. Callers then read and write the row through the binding's final
 * fields; the binding holds no state beyond these references.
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

/** View binding of v_adapter_product_amount_item.xml. */
public final class VAdapterProductAmountItemBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot, which returns the same view that bind was given.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView brandView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final View underlineView;

    private VAdapterProductAmountItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView brandView, @NonNull TextView amountView, @NonNull TextView captionView, @NonNull ImageView infoButton, @NonNull View underlineView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.brandView = brandView;
        this.amountView = amountView;
        this.captionView = captionView;
        this.infoButton = infoButton;
        this.underlineView = underlineView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterProductAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root keeps no container LayoutParams until some caller adds
        // it to a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterProductAmountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root rather than parent.
        // Attaching with attachToParent true is done by addView and fails with
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.v_adapter_product_amount_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterProductAmountItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the throw below knows which view was missing.
        // For example, a row that has imageView and titleView but lacks brandView ends with id
        // equal to R.id.brandView, and that name appears in the message.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            id = R.id.brandView;
            TextView brandView = ViewBindings.findChildViewById(rootView, id);
            if (brandView == null) break missingId;
            id = R.id.amountView;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) break missingId;
            id = R.id.captionView;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) break missingId;
            id = R.id.infoButton;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) break missingId;
            id = R.id.underlineView;
            View underlineView = ViewBindings.findChildViewById(rootView, id);
            if (underlineView == null) break missingId;
            return new VAdapterProductAmountItemBinding((LinearLayout) rootView, imageView, titleView, brandView, amountView, captionView, infoButton, underlineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
