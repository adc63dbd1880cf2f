/*
 * Wraps a view whose root is itself the item's FrameLayout, with no child lookups.
 */
package com.veltelio.uniwell.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VTrackedTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemView;

  private VTrackedTypeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VTrackedTypeBinding bind(@NonNull View rootView) {
    // The same FrameLayout fills both rootView and itemView, so getRoot() and itemView are one
    // object; a root of another type makes the cast throw.
    FrameLayout itemView = (FrameLayout) rootView;
    return new VTrackedTypeBinding(itemView, itemView);
  }
}
