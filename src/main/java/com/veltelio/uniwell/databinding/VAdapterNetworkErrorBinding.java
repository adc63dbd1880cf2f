/*
 * Wraps an already inflated view whose root is a FrameLayout and gives typed access to its one
 * text child. The constructor is private and there is no inflate helper, so callers inflate the
 * layout themselves and pass the view to bind.
 */
package com.veltelio.uniwell.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/**
 * Binding of R.layout.v_adapter_network_error.
 */
public final class VAdapterNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView thirdText;

  private VAdapterNetworkErrorBinding(@NonNull FrameLayout rootView, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterNetworkErrorBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, so the root's own ID cannot satisfy this
    // lookup. A miss yields null, which the next check turns into an exception.
    TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.thirdText);
    if (thirdText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.thirdText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VAdapterNetworkErrorBinding((FrameLayout) rootView, thirdText);
  }
}
