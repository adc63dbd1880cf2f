/*
 * Gives typed access to a LinearLayout root holding a plain View, dividerView, and a TextView,
 * titleView. inflate builds the layout and passes the root to bind. bind resolves both views in
 * that order and throws for the first one absent.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.divider_title_layout. */
public final class VAdapterTitleTextOverlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  private VAdapterTitleTextOverlineBinding(@NonNull LinearLayout rootView, @NonNull View dividerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterTitleTextOverlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterTitleTextOverlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams; the addView below does the
    // attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.divider_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterTitleTextOverlineBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break leaves the failed lookup's ID for the
    // message. If both views are absent the error names divider_view, because the block exits at
    // its first break.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) break missingId;
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) break missingId;
      return new VAdapterTitleTextOverlineBinding((LinearLayout) rootView, dividerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
