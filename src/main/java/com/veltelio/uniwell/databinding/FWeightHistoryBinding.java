/*
 * Binds the weight history layout into final fields: a LinearLayout root holding an app bar with a
 * toolbar, an Epoxy list, a header frame, a coordinator layout and a border view. The two inflate
 * overloads build the tree with attachToRoot false, optionally add it to a parent, and pass the
 * new root to bind. bind checks six ids in a fixed order and throws NullPointerException naming
 * the first missing one, so a normal return means every field is non-null.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.veltelio.uniwell.R;

/** Binding of R.layout.f_weight_history. */
public final class FWeightHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final View bottomBorder;

  private FWeightHistoryBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull MaterialToolbar toolbar, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull FrameLayout headerLayout, @NonNull CoordinatorLayout contentLayout, @NonNull View bottomBorder) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.bottomBorder = bottomBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FWeightHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FWeightHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root get layout params from the parent, while false keeps the
    // returned view as the layout root that bind needs.
    View root = inflater.inflate(R.layout.f_weight_history, parent, false);
    // When this is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FWeightHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the constructor and falls
    // through to the error path with id still set to the one that failed.
    missingId: {
      // Order decides which id is reported: if both toolbar and header_layout are absent, the
      // message names toolbar because it is tried earlier.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) break missingId;
      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) break missingId;
      id = R.id.header_layout;
      FrameLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) break missingId;
      id = R.id.content_layout;
      CoordinatorLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) break missingId;
      id = R.id.bottom_border;
      View bottomBorder = rootView.findViewById(id);
      if (bottomBorder == null) break missingId;
      return new FWeightHistoryBinding((LinearLayout) rootView, appbarLayout, toolbar, recyclerView, headerLayout, contentLayout, bottomBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
