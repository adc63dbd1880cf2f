/*
 * Caches the five child views of the v_adapter_swap_search_item row under a LinearLayout root: an
 * image, a title, two meal labels and a CustomCookingTimeLabelView. Callers inflate the layout
 * through either inflate overload or pass an already-inflated root to bind. Both paths end in
 * bind, which resolves every child before constructing the holder, so a returned binding never
 * holds a null field. Nothing is changed after construction.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.base.view.CustomCookingTimeLabelView;

public final class VAdapterSwapSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView firstMealLabelView;

  @NonNull
  public final TextView secondMealLabelView;

  @NonNull
  public final CustomCookingTimeLabelView cookingTimeLabel;

  private VAdapterSwapSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView firstMealLabelView, @NonNull TextView secondMealLabelView, @NonNull CustomCookingTimeLabelView cookingTimeLabel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.firstMealLabelView = firstMealLabelView;
    this.secondMealLabelView = secondMealLabelView;
    this.cookingTimeLabel = cookingTimeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterSwapSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterSwapSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent; parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.v_adapter_swap_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterSwapSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup has its own null check, and the checks run in the order imageView, titleText,
    // firstMealLabelView, secondMealLabelView, cookingTimeLabel. The first absent view ends the
    // method, so a layout lacking both label views reports firstMealLabelView only.
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageView));
    }
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
    }
    TextView firstMealLabelView = ViewBindings.findChildViewById(rootView, R.id.firstMealLabelView);
    if (firstMealLabelView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstMealLabelView));
    }
    TextView secondMealLabelView = ViewBindings.findChildViewById(rootView, R.id.secondMealLabelView);
    if (secondMealLabelView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondMealLabelView));
    }
    // The lookup's generic return type comes from the variable, so a view with this ID of another
    // class fails here with a ClassCastException rather than the NullPointerException.
    CustomCookingTimeLabelView cookingTimeLabel = ViewBindings.findChildViewById(rootView, R.id.cookingTimeLabel);
    if (cookingTimeLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cookingTimeLabel));
    }
    // The root cast runs last, after all five children have been found.
    return new VAdapterSwapSearchItemBinding((LinearLayout) rootView, imageView, titleText, firstMealLabelView, secondMealLabelView, cookingTimeLabel);
  }
}
