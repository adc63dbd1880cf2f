/*
 * Binds a FrameLayout-rooted view tree that holds a divider, a text and an icon. bind resolves the
 * three by ID in that order and wraps them, and it throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramedViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View divider;

    @NonNull
    public final View icon;

    @NonNull
    public final TextView text;

  /**
   * Parameter order is divider, text, icon, matching the order in which bind finds them. Divider
   * and icon are both plain View, so swapping them compiles.
   */
  public FramedViewBinding(@NonNull final FrameLayout rootView, @NonNull final View divider,
      @NonNull final TextView text,
            @NonNull View icon) {
        this.icon = icon;
        this.text = text;
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static FramedViewBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup returns null, the break skips the return and leaves id set to that view's
        // ID for the message below. With divider present but text absent, the message names
        // R.id.text.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.icon;
            View icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            return new FramedViewBinding((FrameLayout) rootView, divider, text, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
