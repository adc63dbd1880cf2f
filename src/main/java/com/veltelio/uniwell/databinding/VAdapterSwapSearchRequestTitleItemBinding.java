/*
 * Binds the v_adapter_swap_search_request_title_item layout, a FrameLayout root with one required
 * TextView, titleView. inflate produces the view and calls bind, which finds titleView, throws if
 * it is absent, and wraps both views in an immutable holder.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

public final class VAdapterSwapSearchRequestTitleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  private VAdapterSwapSearchRequestTitleItemBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterSwapSearchRequestTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterSwapSearchRequestTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams from parent but stays detached until the addView below. That call
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.v_adapter_swap_search_request_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterSwapSearchRequestTitleItemBinding bind(@NonNull View rootView) {
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
    if (titleView == null) {
      // getResourceName turns the numeric ID into a readable name of the form
      // <package>:id/titleView for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
    }
    return new VAdapterSwapSearchRequestTitleItemBinding((FrameLayout) rootView, titleView);
  }
}
