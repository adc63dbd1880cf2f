/*
 * Gives typed access to the secondary text inside an inflated FrameLayout row. bind is the sole
 * factory, and it refuses to build the binding when that text is absent.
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
 * Binding of R.layout.epoxy_simple_text_model.
 */
public final class VAdapterSimpleTextItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView secondaryText;

  private VAdapterSimpleTextItemBinding(@NonNull FrameLayout rootView, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterSimpleTextItemBinding bind(@NonNull View rootView) {
    // getResourceName below turns the numeric ID into its package:type/name form, so the exception
    // says which view is missing rather than showing a bare number.
    TextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.secondaryText);
    if (secondaryText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.secondaryText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VAdapterSimpleTextItemBinding((FrameLayout) rootView, secondaryText);
  }
}
