/*
 * Binds a LinearLayout holding two LinearLayout groups, each wrapping a text view for the start or
 * target weight, and exposes all four as final fields. Both inflate overloads inflate detached,
 * optionally add the root to a parent, and then call bind. bind resolves the ids in order and
 * throws NullPointerException on the first one missing.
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

/** Binding of R.layout.group_text. */
public final class GroupTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout startWeightGroup;

  @NonNull
  public final TextView startWeightView;

  @NonNull
  public final LinearLayout targetWeightGroup;

  @NonNull
  public final TextView targetWeightView;

  private GroupTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout startWeightGroup, @NonNull TextView startWeightView, @NonNull LinearLayout targetWeightGroup, @NonNull TextView targetWeightView) {
    this.rootView = rootView;
    this.startWeightGroup = startWeightGroup;
    this.startWeightView = startWeightView;
    this.targetWeightGroup = targetWeightGroup;
    this.targetWeightView = targetWeightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached keeps the return value as the layout root; if attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.group_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTextBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure path after the labelled block can report it.
    int id;
    missingId: {
      // Groups and text views are all searched from the root, not from within their group. If
      // target_weight_group is missing, the error names it even though both start views were
      // found.
      id = R.id.start_weight_group;
      LinearLayout startWeightGroup = rootView.findViewById(id);
      if (startWeightGroup == null) break missingId;
      id = R.id.start_weight_view;
      TextView startWeightView = rootView.findViewById(id);
      if (startWeightView == null) break missingId;
      id = R.id.target_weight_group;
      LinearLayout targetWeightGroup = rootView.findViewById(id);
      if (targetWeightGroup == null) break missingId;
      id = R.id.target_weight_view;
      TextView targetWeightView = rootView.findViewById(id);
      if (targetWeightView == null) break missingId;
      return new GroupTextBinding((LinearLayout) rootView, startWeightGroup, startWeightView, targetWeightGroup, targetWeightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
