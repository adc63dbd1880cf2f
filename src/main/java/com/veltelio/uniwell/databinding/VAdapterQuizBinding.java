/*
 * Inflates or binds a LinearLayout quiz entry and exposes its icon, its label and its radio group
 * of answers. Both inflate overloads lead to bind, which resolves the three children in a fixed
 * order and builds the binding only when all are present.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.quiz_form_binding. */
public final class VAdapterQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final RadioGroup answersGroup;

  private VAdapterQuizBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull TextView labelView, @NonNull RadioGroup answersGroup) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.answersGroup = answersGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is given only for layout params. When attachToParent is true the view is added by
    // hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.quiz_form_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterQuizBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, then label, then answers, and a break exits with id still set to the
    // failed lookup. If icon and label resolve but answers_group does not, the exception names
    // answers_group.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) break missingId;
      id = R.id.label_view;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) break missingId;
      id = R.id.answers_group;
      // findViewById also checks the root itself, unlike the findChildViewById lookups used
      // elsewhere.
      RadioGroup answersGroup = rootView.findViewById(id);
      if (answersGroup == null) break missingId;
      return new VAdapterQuizBinding((LinearLayout) rootView, iconView, labelView, answersGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
