/*
 * Wraps a footer row whose FrameLayout root is the only view the binding references, so the
 * binding carries nothing but that root.
 */
package com.veltelio.uniwell.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.R;

public final class VAdapterArticleFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;


  private VAdapterArticleFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;

  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterArticleFooterBinding bind(@NonNull View rootView) {

    // No child lookups happen here. The cast throws ClassCastException if the passed root is not a
    // FrameLayout.
    return new VAdapterArticleFooterBinding((FrameLayout) rootView);
  }
}
