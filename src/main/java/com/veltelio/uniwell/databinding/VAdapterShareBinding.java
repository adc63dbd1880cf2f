/*
 * Binds an already inflated FrameLayout holding one text view. There is no inflate helper, so the
 * caller inflates the layout and then calls bind.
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
 * Binding of R.layout.view_share.
 */
public final class VAdapterShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private VAdapterShareBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterShareBinding bind(@NonNull View rootView) {
    // findChildViewById limits the lookup to the root's descendants. A null result is turned into
    // an exception naming the ID, before any cast of the root.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VAdapterShareBinding((FrameLayout) rootView, text);
  }
}
