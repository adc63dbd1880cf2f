/*
 * Inflates or wraps the meals-per-day layout and exposes its toolbar, radio group, bottom panel
 * and save button as non-null fields. Both inflate overloads end in bind, which checks the four
 * ids in a fixed order and throws at the first one missing, so callers either get every view or an
 * exception.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.veltelio.uniwell.R;

/** Binding of R.layout.f_meals_per_day. */
public final class FMealsPerDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RadioGroup eatingGroupsContainer;

  @NonNull
  public final FrameLayout bottomPanel;

  @NonNull
  public final Button saveButton;

  private FMealsPerDayBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RadioGroup eatingGroupsContainer, @NonNull FrameLayout bottomPanel, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.eatingGroupsContainer = eatingGroupsContainer;
    this.bottomPanel = bottomPanel;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root's layout attributes are not turned into LayoutParams
   * until it joins a container.
   */
  @NonNull
  public static FMealsPerDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FMealsPerDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only shapes layout params; the add
    // below happens after inflation and before bind.
    View root = inflater.inflate(R.layout.f_meals_per_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FMealsPerDayBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id left at the failed lookup; a layout lacking bottom_panel, for
    // example, leaves id as R.id.bottom_panel, and the toolbar and radio group found earlier are
    // discarded.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) break missingId;
      id = R.id.eating_groups_container;
      RadioGroup eatingGroupsContainer = rootView.findViewById(id);
      if (eatingGroupsContainer == null) break missingId;
      id = R.id.bottom_panel;
      FrameLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) break missingId;
      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) break missingId;
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FMealsPerDayBinding((LinearLayout) rootView, toolbar, eatingGroupsContainer, bottomPanel, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
