/*
 * Adopts an inflated FrameLayout whose one required child is a text view under subtitle_text,
 * exposed as subtitleText.
 */
package com.veltelio.uniwell.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.R;

public final class VAdapterLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView subtitleText;

  private VAdapterLinkBinding(@NonNull FrameLayout rootView, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterLinkBinding bind(@NonNull View rootView) {
    // The lookup covers the root and its descendants. If the child is absent, bind raises a
    // NullPointerException carrying the resource name.
    TextView subtitleText = rootView.findViewById(R.id.subtitle_text);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_text));
    }
    // The FrameLayout cast happens after the lookup, so a root of another class fails here with
    // ClassCastException.
    return new VAdapterLinkBinding((FrameLayout) rootView, subtitleText);
  }
}
