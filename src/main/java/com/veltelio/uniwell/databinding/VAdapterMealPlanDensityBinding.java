/*
 * Inflates v_adapter_meal_plan_density, a LinearLayout holding an image, four text views, and two
 * MaterialButtons with a Space between them, and exposes all eight as final fields. Callers either
 * inflate through one of the two inflate overloads or pass an existing root to bind. Both routes
 * reach the same eight ordered lookups. Every field is assigned only after all lookups pass, so a
 * binding never has a null child.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.veltelio.uniwell.R;

public final class VAdapterMealPlanDensityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView mealName;

  @NonNull
  public final TextView customRecipeLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView time;

  @NonNull
  public final MaterialButton trackButton;

  @NonNull
  public final Space spaceBetweenButtons;

  @NonNull
  public final MaterialButton swapButton;

  private VAdapterMealPlanDensityBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView mealName, @NonNull TextView customRecipeLabel, @NonNull TextView title, @NonNull TextView time, @NonNull MaterialButton trackButton, @NonNull Space spaceBetweenButtons, @NonNull MaterialButton swapButton) {
    this.rootView = rootView;
    this.image = image;
    this.mealName = mealName;
    this.customRecipeLabel = customRecipeLabel;
    this.title = title;
    this.time = time;
    this.trackButton = trackButton;
    this.spaceBetweenButtons = spaceBetweenButtons;
    this.swapButton = swapButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params, and the root is
   * returned unattached.
   */
  @NonNull
  public static VAdapterMealPlanDensityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterMealPlanDensityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate the root's LayoutParams,
    // while the inflater still returns the root itself, which bind requires.
    View root = inflater.inflate(R.layout.v_adapter_meal_plan_density, parent, false);
    // addView runs after inflation and before bind. It needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterMealPlanDensityBinding bind(@NonNull View rootView) {
    // Lookups follow the constructor's order and the first null stops bind. For example, with
    // image present and mealName missing, the NullPointerException names mealName and nothing
    // after it is searched.
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image));
    }
    TextView mealName = ViewBindings.findChildViewById(rootView, R.id.mealName);
    if (mealName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mealName));
    }
    TextView customRecipeLabel = ViewBindings.findChildViewById(rootView, R.id.customRecipeLabel);
    if (customRecipeLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.customRecipeLabel));
    }
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
    if (time == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.time));
    }
    MaterialButton trackButton = ViewBindings.findChildViewById(rootView, R.id.trackButton);
    if (trackButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.trackButton));
    }
    // The Space is a required field like the rest, so it must also be present under its id.
    Space spaceBetweenButtons = ViewBindings.findChildViewById(rootView, R.id.spaceBetweenButtons);
    if (spaceBetweenButtons == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spaceBetweenButtons));
    }
    // trackButton and swapButton share the MaterialButton type, so each depends on its own id. A
    // view of another class under either id throws ClassCastException at assignment.
    MaterialButton swapButton = ViewBindings.findChildViewById(rootView, R.id.swapButton);
    if (swapButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swapButton));
    }
    // The LinearLayout cast comes last, after all eight children are found.
    return new VAdapterMealPlanDensityBinding((LinearLayout) rootView, image, mealName, customRecipeLabel, title, time, trackButton, spaceBetweenButtons, swapButton);
  }
}
