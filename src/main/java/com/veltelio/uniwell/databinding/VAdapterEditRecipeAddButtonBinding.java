/*
 * Wraps the add-button row of the recipe editor: a FrameLayout root, the LinearLayout acting as
 * the button, and its title text. inflate builds the layout without attaching it and hands the
 * root to bind. bind resolves both children through ViewBindings.findChildViewById and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

public final class VAdapterEditRecipeAddButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addButtonContainer;

  @NonNull
  public final TextView addButtonTitleTextView;

  private VAdapterEditRecipeAddButtonBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addButtonContainer, @NonNull TextView addButtonTitleTextView) {
    this.rootView = rootView;
    this.addButtonContainer = addButtonContainer;
    this.addButtonTitleTextView = addButtonTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterEditRecipeAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterEditRecipeAddButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not the parent, so bind always
    // receives the view it casts. Attaching, when asked for, is done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.v_adapter_edit_recipe_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterEditRecipeAddButtonBinding bind(@NonNull View rootView) {
    // The container is checked before the title, so when both are missing the error names
    // addButtonContainer.
    LinearLayout addButtonContainer = ViewBindings.findChildViewById(rootView, R.id.addButtonContainer);
    if (addButtonContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.addButtonContainer));
    }
    TextView addButtonTitleTextView = ViewBindings.findChildViewById(rootView, R.id.addButtonTitleTextView);
    if (addButtonTitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.addButtonTitleTextView));
    }
    return new VAdapterEditRecipeAddButtonBinding((FrameLayout) rootView, addButtonContainer, addButtonTitleTextView);
  }
}
