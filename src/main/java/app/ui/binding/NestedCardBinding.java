/*
 * Binds a MaterialCardView that wraps one included layout, exposing that include through a
 * TripleItemBinding. bind finds the child with ID content_binding and delegates to
 * TripleItemBinding.bind, which in turn binds three ShapeImageProgressBinding items. Only after
 * that does it cast the root to MaterialCardView.
 */
package app.ui.binding;

import android.view.View;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class NestedCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TripleItemBinding contentBinding;

  public NestedCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TripleItemBinding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static NestedCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If content_binding is absent, id still holds it after the break and the thrown
            // message names it. Failures inside the include come from TripleItemBinding.bind
            // instead.
            id = R.id.content_binding;
            View contentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (contentBindingView == null) {
                break missingId;
            }
            TripleItemBinding contentBinding = TripleItemBinding.bind(contentBindingView);
            return new NestedCardBinding((MaterialCardView) rootView, contentBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
