/*
 * Holds typed references to a checkbox-pair layout: a FrameLayout root and one CheckBox found by
 * its ID. Both inflate overloads create the view tree and hand it to bind, which is the one place
 * the checkbox is looked up, so a binding only exists once that view has been found.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.check_box_pair. */
public final class VAdapterCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkboxView;

  private VAdapterCheckboxBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkboxView) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the returned view
    // stays the layout root; attaching here would return the parent instead, and bind would then
    // see the wrong view.
    View root = inflater.inflate(R.layout.check_box_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_view;
      CheckBox checkboxView = rootView.findViewById(id);
      if (checkboxView == null) break missingId;
      return new VAdapterCheckboxBinding((FrameLayout) rootView, checkboxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
