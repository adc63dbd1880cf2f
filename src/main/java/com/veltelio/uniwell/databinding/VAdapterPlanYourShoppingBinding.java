/*
 * Inflates a LinearLayout layout and keeps only its root, exposing no child views. Both inflate
 * overloads finish in bind, which does nothing but cast the root.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

public final class VAdapterPlanYourShoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VAdapterPlanYourShoppingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterPlanYourShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterPlanYourShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation take its layout params without attaching the view.
    View root = inflater.inflate(R.layout.v_adapter_plan_your_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterPlanYourShoppingBinding bind(@NonNull View rootView) {
    // No lookup can fail here. The only check is the cast, which throws ClassCastException when
    // the root is not a LinearLayout.
    return new VAdapterPlanYourShoppingBinding((LinearLayout) rootView);
  }
}
