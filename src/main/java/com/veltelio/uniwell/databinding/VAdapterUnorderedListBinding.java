/*
 * Gives typed access to a FrameLayout root and its one required TextView, labelView. Either
 * inflate overload builds the layout and calls bind, which finds labelView or throws, then returns
 * an immutable holder.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.v_adapter_unordered_list. */
public final class VAdapterUnorderedListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelView;

  private VAdapterUnorderedListBinding(@NonNull FrameLayout rootView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterUnorderedListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into parent-specific
    // LayoutParams, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterUnorderedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_adapter_unordered_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterUnorderedListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and lands on the throw, where id still holds
    // R.id.label_view. That gives a message such as "Missing required view with ID:
    // <package>:id/label_view".
    missingId: {
      id = R.id.label_view;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) break missingId;
      return new VAdapterUnorderedListBinding((FrameLayout) rootView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
