/*
 * Wraps a layout whose root is itself a Button, so the binding has no child fields and getRoot
 * returns that Button. inflate inflates view_secondary_button, adds it to parent when asked, and
 * passes it to bind.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.view_secondary_button. */
public final class VAdapterMediumSecondaryButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private VAdapterMediumSecondaryButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterMediumSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterMediumSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the Button itself, which the cast in bind
    // expects.
    View root = inflater.inflate(R.layout.view_secondary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterMediumSecondaryButtonBinding bind(@NonNull View rootView) {
    // No lookup happens here. The only check is the Button cast, which throws ClassCastException
    // for any other root class.
    return new VAdapterMediumSecondaryButtonBinding((Button) rootView);
  }
}
