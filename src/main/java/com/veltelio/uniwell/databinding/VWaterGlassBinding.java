/*
 * Wraps an inflated view that has no children needed by id, holding only its root FrameLayout.
 */
package com.veltelio.uniwell.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VWaterGlassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VWaterGlassBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VWaterGlassBinding bind(@NonNull View rootView) {
    // The cast throws when the root is not a FrameLayout.
    return new VWaterGlassBinding((FrameLayout) rootView);
  }
}
