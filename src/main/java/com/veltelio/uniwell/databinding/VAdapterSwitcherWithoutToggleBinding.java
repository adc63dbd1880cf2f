/*
 * Wraps an already-inflated view with a FrameLayout root and one required TextView,
 * switcherNameView. There is no inflate method, so callers inflate the layout themselves and pass
 * the root to bind.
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
 * Binding of R.layout.v_adapter_switcher_without_toggle.
 */
public final class VAdapterSwitcherWithoutToggleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView switcherNameView;

  private VAdapterSwitcherWithoutToggleBinding(@NonNull FrameLayout rootView, @NonNull TextView switcherNameView) {
    this.rootView = rootView;
    this.switcherNameView = switcherNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterSwitcherWithoutToggleBinding bind(@NonNull View rootView) {
    // When switcherNameView is absent the message reads "Missing required view with ID:
    // <package>:id/switcherNameView". If the view is found but the root is not a FrameLayout, bind
    // still fails at the cast below.
    TextView switcherNameView = ViewBindings.findChildViewById(rootView, R.id.switcherNameView);
    if (switcherNameView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.switcherNameView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VAdapterSwitcherWithoutToggleBinding((FrameLayout) rootView, switcherNameView);
  }
}
