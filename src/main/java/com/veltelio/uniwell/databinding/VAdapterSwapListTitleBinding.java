/*
 * Wraps the v_adapter_swap_list_title layout, whose LinearLayout root carries two TextViews,
 * titleView and seeAllTextView. inflate builds the layout and passes its root to bind. bind looks
 * up each child by ID and stops at the first one that is absent; only after both are found does it
 * cast the root and build the immutable holder.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

public final class VAdapterSwapListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView seeAllTextView;

  private VAdapterSwapListTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView seeAllTextView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.seeAllTextView = seeAllTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterSwapListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterSwapListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams for the root here; addView attaches the
    // root afterwards when asked.
    View root = inflater.inflate(R.layout.v_adapter_swap_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterSwapListTitleBinding bind(@NonNull View rootView) {
    // Lookups run in the order titleView then seeAllTextView, so when both are absent the
    // NullPointerException names titleView, e.g. "Missing required view with ID:
    // <package>:id/titleView".
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
    }
    TextView seeAllTextView = ViewBindings.findChildViewById(rootView, R.id.seeAllTextView);
    if (seeAllTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.seeAllTextView));
    }
    return new VAdapterSwapListTitleBinding((LinearLayout) rootView, titleView, seeAllTextView);
  }
}
