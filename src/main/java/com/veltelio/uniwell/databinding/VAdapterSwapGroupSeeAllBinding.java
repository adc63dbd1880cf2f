/*
 * Holds the v_adapter_swap_group_see_all layout's FrameLayout root and its single MaterialButton,
 * seeAllButton. Either inflate overload builds the layout and hands the root to bind. bind finds
 * seeAllButton and throws a NullPointerException naming it if it is absent, then casts the root
 * and constructs the holder, whose two fields are final.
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
import com.google.android.material.button.MaterialButton;
import com.veltelio.uniwell.R;

public final class VAdapterSwapGroupSeeAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton seeAllButton;

  private VAdapterSwapGroupSeeAllBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton seeAllButton) {
    this.rootView = rootView;
    this.seeAllButton = seeAllButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterSwapGroupSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterSwapGroupSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build LayoutParams for the
    // root from parent. Attaching happens only through the addView below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.v_adapter_swap_group_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterSwapGroupSeeAllBinding bind(@NonNull View rootView) {
    MaterialButton seeAllButton = ViewBindings.findChildViewById(rootView, R.id.seeAllButton);
    if (seeAllButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.seeAllButton));
    }
    return new VAdapterSwapGroupSeeAllBinding((FrameLayout) rootView, seeAllButton);
  }
}
