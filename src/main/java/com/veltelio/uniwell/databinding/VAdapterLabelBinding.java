/*
 * Binds a FrameLayout root to its one text child, exposed as titleText. The caller passes in a
 * view that is already inflated.
 */
package com.veltelio.uniwell.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.R;

public final class VAdapterLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  private VAdapterLabelBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterLabelBinding bind(@NonNull View rootView) {
    // findViewById checks the root itself as well as its descendants. A null result becomes a
    // NullPointerException naming the id.
    TextView titleText = rootView.findViewById(R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    return new VAdapterLabelBinding((FrameLayout) rootView, titleText);
  }
}
