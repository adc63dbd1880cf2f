/*
 * Inflates or wraps the goal info layout and keeps its LinearLayout root with the two image views
 * and the footer, value and label texts found under it. The inflate overloads inflate the view
 * detached and then call bind. bind checks the five ids in field order and reports the first
 * missing one by resource name.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.d_goal_info. */
public final class DGoalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView secondaryIconView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  private DGoalInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView secondaryIconView, @NonNull ImageView badgeView,
      @NonNull TextView footerView, @NonNull TextView valueView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.secondaryIconView = secondaryIconView;
    this.badgeView = badgeView;
    this.footerView = footerView;
    this.valueView = valueView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DGoalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DGoalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false even when attaching, so the returned view is the layout root that bind
    // expects rather than parent.
    View root = inflater.inflate(R.layout.d_goal_info, parent, false);
    // Callers that ask to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DGoalInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.secondary_icon_view;
      ImageView secondaryIconView = rootView.findViewById(id);
      if (secondaryIconView == null) break missingId;
      id = R.id.badge_view;
      ImageView badgeView = rootView.findViewById(id);
      if (badgeView == null) break missingId;
      id = R.id.footer_view;
      TextView footerView = rootView.findViewById(id);
      if (footerView == null) break missingId;
      id = R.id.value_view;
      TextView valueView = rootView.findViewById(id);
      if (valueView == null) break missingId;
      id = R.id.label_view;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) break missingId;
      // Reached only when all five lookups found a view; the cast requires the root to be a
      // LinearLayout.
      return new DGoalInfoBinding((LinearLayout) rootView, secondaryIconView, badgeView, footerView, valueView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks an id fail at bind time rather than when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
