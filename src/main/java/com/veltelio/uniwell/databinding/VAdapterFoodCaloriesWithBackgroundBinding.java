/*
 * Wraps a calories label drawn on a background: a FrameLayout root holding one TextView. inflate
 * builds the layout without attaching it and passes it to bind. bind resolves the text by id and
 * throws a NullPointerException naming the id when the text is absent.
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
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

public final class VAdapterFoodCaloriesWithBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView caloriesView;

  private VAdapterFoodCaloriesWithBackgroundBinding(@NonNull FrameLayout rootView, @NonNull TextView caloriesView) {
    this.rootView = rootView;
    this.caloriesView = caloriesView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterFoodCaloriesWithBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterFoodCaloriesWithBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root its layout params from that parent,
    // yet keeps the returned view as the layout root itself.
    View root = inflater.inflate(R.layout.v_adapter_food_calories_with_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterFoodCaloriesWithBackgroundBinding bind(@NonNull View rootView) {
    TextView caloriesView = ViewBindings.findChildViewById(rootView, R.id.caloriesView);
    if (caloriesView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.caloriesView));
    }
    // The cast throws ClassCastException if the root is not a FrameLayout, and this happens only
    // after the child lookup has already succeeded.
    return new VAdapterFoodCaloriesWithBackgroundBinding((FrameLayout) rootView, caloriesView);
  }
}
