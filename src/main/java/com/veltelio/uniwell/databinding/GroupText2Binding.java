/*
 * Binds a LinearLayout holding the text views current_weight_view and target_weight_view to final
 * fields. inflate creates the layout detached and hands it to bind after the optional addView.
 * bind requires both ids and throws NullPointerException naming the first one that is absent.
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

/** Binding of R.layout.group_text_2. */
public final class GroupText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentWeightView;

  @NonNull
  public final TextView targetWeightView;

  private GroupText2Binding(@NonNull LinearLayout rootView, @NonNull TextView currentWeightView, @NonNull TextView targetWeightView) {
    this.rootView = rootView;
    this.currentWeightView = currentWeightView;
    this.targetWeightView = targetWeightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupText2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the return value is this layout's root; attachment, if
    // asked for, happens next.
    View root = inflater.inflate(R.layout.group_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupText2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current_weight_view;
      TextView currentWeightView = rootView.findViewById(id);
      // A null here jumps past the constructor, so target_weight_view is never searched and the
      // error names current_weight_view.
      if (currentWeightView == null) break missingId;
      id = R.id.target_weight_view;
      TextView targetWeightView = rootView.findViewById(id);
      if (targetWeightView == null) break missingId;
      // The root cast throws ClassCastException when rootView is of another class, even after both
      // lookups succeed.
      return new GroupText2Binding((LinearLayout) rootView, currentWeightView, targetWeightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
