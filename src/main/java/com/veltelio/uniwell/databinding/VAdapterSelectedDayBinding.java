/*
 * Inflates or binds a FrameLayout cell and exposes its single text view. Both inflate overloads
 * end in bind, which requires that text view before building the binding.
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

/** Binding of R.layout.v_adapter_selected_day. */
public final class VAdapterSelectedDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  private VAdapterSelectedDayBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterSelectedDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterSelectedDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, and the view is attached through addView only when asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.v_adapter_selected_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterSelectedDayBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the labelled block keeps id for the message. A missing text_view
    // breaks out and getResourceName reports text_view, while a found one returns before the
    // throw.
    missingId: {
      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) break missingId;
      return new VAdapterSelectedDayBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
