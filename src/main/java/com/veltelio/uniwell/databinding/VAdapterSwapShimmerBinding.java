/*
 * Binds the v_adapter_swap_shimmer layout: a FrameLayout root and one ShimmerFrameLayout child,
 * shimmerSecond, exposed for callers to drive. inflate builds the tree and defers to bind, which
 * requires shimmerSecond to be present before creating the holder.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.veltelio.uniwell.R;

public final class VAdapterSwapShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerSecond;

  private VAdapterSwapShimmerBinding(@NonNull FrameLayout rootView, @NonNull ShimmerFrameLayout shimmerSecond) {
    this.rootView = rootView;
    this.shimmerSecond = shimmerSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterSwapShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterSwapShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's LayoutParams; any attach comes from addView, so the returned
    // root is always this layout's own.
    View root = inflater.inflate(R.layout.v_adapter_swap_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterSwapShimmerBinding bind(@NonNull View rootView) {
    // The variable's type fixes the lookup's result type, so a view with this ID that is not a
    // ShimmerFrameLayout raises ClassCastException here.
    ShimmerFrameLayout shimmerSecond = ViewBindings.findChildViewById(rootView, R.id.shimmerSecond);
    if (shimmerSecond == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shimmerSecond));
    }
    return new VAdapterSwapShimmerBinding((FrameLayout) rootView, shimmerSecond);
  }
}
