/*
 * Binds the products layout: a LinearLayout root, an inner LinearLayout container and a divider
 * view. inflate builds the tree and passes its root to bind. bind looks up the container and then
 * the divider, and throws, naming the first missing id, if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of products.xml. */
public final class ProductsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout productsContainer;
    @NonNull
    public final View divider;

    private ProductsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout productsContainer, @NonNull View divider) {
        this.rootView = rootView;
        this.productsContainer = productsContainer;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching is done by hand on the next line,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.products, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ProductsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is looked up first, so when both views are missing only its id is
            // reported.
            id = R.id.productsContainer;
            LinearLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
            if (productsContainer == null) break missingId;
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            // divider is typed as a plain View, so any view class under that id satisfies the
            // lookup.
            return new ProductsBinding((LinearLayout) rootView, productsContainer, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
