/*
 * Gives typed access to the title text inside an inflated FrameLayout root. Callers inflate the
 * view elsewhere and hand it to bind, which checks for the child before building the binding.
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
 * Binding of R.layout.v_adapter_network_error_full_screen.
 */
public final class VAdapterNetworkErrorFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  private VAdapterNetworkErrorFullScreenBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterNetworkErrorFullScreenBinding bind(@NonNull View rootView) {
    // The child is looked up before the root is cast. A layout lacking the title therefore fails
    // with the missing-ID message, even when its root is also not a FrameLayout.
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.titleText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VAdapterNetworkErrorFullScreenBinding((FrameLayout) rootView, titleText);
  }
}
