package com.veltelio.uniwell.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout whose views the code does not look up: it holds the root only.
 */
public final class VAdapterSwapSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VAdapterSwapSearchEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterSwapSearchEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new VAdapterSwapSearchEmptyBinding(rootView);
  }
}
