/*
 * Pairs the root FrameLayout of the layout this class inflates with the EpoxyRecyclerView found in
 * it under secondary_list. Both inflate overloads inflate R.layout.fragment_quiz_dual_list and
 * hand the root to bind, so bind alone also wraps a root inflated elsewhere.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltelio.uniwell.R;

/** Binding of R.layout.fragment_quiz_dual_list. */
public final class VEpoxyRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView secondaryList;

  private VEpoxyRecyclerBinding(@NonNull FrameLayout rootView, @NonNull EpoxyRecyclerView secondaryList) {
    this.rootView = rootView;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VEpoxyRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VEpoxyRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, with the parent given only for layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_dual_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VEpoxyRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing secondary_list is the only way to reach the throw below.
    missingId: {
      id = R.id.secondary_list;
      EpoxyRecyclerView secondaryList = rootView.findViewById(id);
      if (secondaryList == null) break missingId;
      // A root that is not a FrameLayout makes this cast throw.
      return new VEpoxyRecyclerBinding((FrameLayout) rootView, secondaryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
