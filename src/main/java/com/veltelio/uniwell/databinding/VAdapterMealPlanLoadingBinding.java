/*
 * Inflates v_adapter_meal_plan_loading, a FrameLayout root with one ShimmerFrameLayout child, and
 * exposes that child as shimmerFrameLayout. Inflating and binding share one path: each inflate
 * overload ends by calling bind on the new root.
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

public final class VAdapterMealPlanLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private VAdapterMealPlanLoadingBinding(@NonNull FrameLayout rootView, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterMealPlanLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterMealPlanLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only when asked. The view that
    // gets bound is therefore always the inflated root, never parent.
    View root = inflater.inflate(R.layout.v_adapter_meal_plan_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterMealPlanLoadingBinding bind(@NonNull View rootView) {
    // The shimmer view must sit below the root. If it is absent, bind throws NullPointerException
    // naming shimmerFrameLayout and no binding is created.
    ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, R.id.shimmerFrameLayout);
    if (shimmerFrameLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shimmerFrameLayout));
    }
    return new VAdapterMealPlanLoadingBinding((FrameLayout) rootView, shimmerFrameLayout);
  }
}
