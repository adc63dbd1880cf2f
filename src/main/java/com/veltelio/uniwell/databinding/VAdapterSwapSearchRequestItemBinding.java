/*
 * Binds the v_adapter_swap_search_request_item layout: a FrameLayout root containing a
 * LinearLayout container, an icon ImageView and a title TextView. inflate creates the view tree
 * and delegates to bind. bind resolves the three children in declaration order and throws for the
 * first absent one; otherwise it casts the root and stores everything in final fields.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

public final class VAdapterSwapSearchRequestItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerPopularRequestItem;

  @NonNull
  public final ImageView imageHistoryIcon;

  @NonNull
  public final TextView titleView;

  private VAdapterSwapSearchRequestItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout containerPopularRequestItem, @NonNull ImageView imageHistoryIcon, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.containerPopularRequestItem = containerPopularRequestItem;
    this.imageHistoryIcon = imageHistoryIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterSwapSearchRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterSwapSearchRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return this layout's root; a parent given here
    // only shapes its LayoutParams, and the attach is done by addView.
    View root = inflater.inflate(R.layout.v_adapter_swap_search_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterSwapSearchRequestItemBinding bind(@NonNull View rootView) {
    // The search covers rootView's descendants, so the container must sit below the root rather
    // than be the root itself.
    LinearLayout containerPopularRequestItem = ViewBindings.findChildViewById(rootView, R.id.containerPopularRequestItem);
    if (containerPopularRequestItem == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerPopularRequestItem));
    }
    ImageView imageHistoryIcon = ViewBindings.findChildViewById(rootView, R.id.imageHistoryIcon);
    if (imageHistoryIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageHistoryIcon));
    }
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
    }
    // Reached only when all three lookups succeeded; a root that is not a FrameLayout fails here
    // with a ClassCastException instead.
    return new VAdapterSwapSearchRequestItemBinding((FrameLayout) rootView, containerPopularRequestItem, imageHistoryIcon, titleView);
  }
}
