/*
 * Inflates or binds a LinearLayout button made of an icon and a text, exposing both as typed
 * fields. Both inflate overloads pass the new view to bind, which checks the icon and then the
 * text, and builds the binding only when both exist.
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

/** Binding of R.layout.v_adapter_recipe_button. */
public final class VAdapterRecipeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView textView;

  private VAdapterRecipeButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterRecipeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterRecipeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent is required: it supplies layout params here and then
    // receives the view through addView.
    View root = inflater.inflate(R.layout.v_adapter_recipe_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterRecipeButtonBinding bind(@NonNull View rootView) {
    int id;
    // A break sends control past the return to the throw, with id still set to the failed lookup.
    // If icon_image_view is missing, text_view is never searched and the message names
    // icon_image_view.
    missingId: {
      id = R.id.icon_image_view;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) break missingId;
      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) break missingId;
      return new VAdapterRecipeButtonBinding((LinearLayout) rootView, iconImageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
