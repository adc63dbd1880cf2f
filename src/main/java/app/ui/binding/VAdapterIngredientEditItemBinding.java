/*
 * Builds or wraps one editable ingredient row: a LinearLayout root with an image, title and amount
 * texts, three ImageViews named edit, swap and delete, and an underline view. inflate creates the
 * row from v_adapter_ingredient_edit_item and passes it to bind. bind resolves all seven children
 * in a fixed order and either returns a binding holding them or throws, naming the first absent
 * one. The binding keeps no other state; its fields are final references into the given view tree.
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

/** View binding of v_adapter_ingredient_edit_item.xml. */
public final class VAdapterIngredientEditItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final ImageView editImage;
    @NonNull
    public final ImageView swapImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final View underlineView;

    /**
     * Private, so every instance comes from bind, which has already checked each reference for
     * null.
     */
    private VAdapterIngredientEditItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView amountView, @NonNull ImageView editImage, @NonNull ImageView swapImage, @NonNull ImageView deleteImage, @NonNull View underlineView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.amountView = amountView;
        this.editImage = editImage;
        this.swapImage = swapImage;
        this.deleteImage = deleteImage;
        this.underlineView = underlineView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterIngredientEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterIngredientEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, because the addView below
        // does the attaching. With attachToParent true, a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.v_adapter_ingredient_edit_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterIngredientEditItemBinding bind(@NonNull View rootView) {
        // Views are looked up in field order. For example, if imageView and titleView are found
        // but amountView is not, id is R.id.amountView when the break fires, and the exception
        // names amountView. A ClassCastException results instead if a found view has a different
        // type than its field, or if the root is not a LinearLayout.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            id = R.id.amountView;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) break missingId;
            id = R.id.editImage;
            ImageView editImage = ViewBindings.findChildViewById(rootView, id);
            if (editImage == null) break missingId;
            id = R.id.swapImage;
            ImageView swapImage = ViewBindings.findChildViewById(rootView, id);
            if (swapImage == null) break missingId;
            id = R.id.deleteImage;
            ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) break missingId;
            id = R.id.underlineView;
            View underlineView = ViewBindings.findChildViewById(rootView, id);
            if (underlineView == null) break missingId;
            return new VAdapterIngredientEditItemBinding((LinearLayout) rootView, imageView, titleView, amountView, editImage, swapImage, deleteImage, underlineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
