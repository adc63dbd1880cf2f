/*
 * Inflates or adopts a layout with a LinearLayout root and exposes a card, an image and four text
 * views as final fields. Both inflate overloads end in bind, which looks up each child in a fixed
 * order and builds the binding only after all of them are found. Because the constructor is
 * private and only bind calls it, an instance always holds all six children. A missing child stops
 * construction with a NullPointerException that names its id.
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
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.veltelio.uniwell.R;

public final class VAdapterIngredientMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  private VAdapterIngredientMealBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView, @NonNull ImageView photo, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView unitText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.photo = photo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.unitText = unitText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the root stays detached.
   */
  @NonNull
  public static VAdapterIngredientMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterIngredientMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it. Attaching stays false
    // because inflate would otherwise return the parent instead of the new root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.v_adapter_ingredient_meal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterIngredientMealBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, never the root itself, and returns null when
    // nothing matches. Checks run in field order, so if photo and titleText are both absent, the
    // message names photo.
    MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
    if (cardView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cardView));
    }
    ImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
    if (photo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.photo));
    }
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
    }
    TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitleText));
    }
    TextView unitText = ViewBindings.findChildViewById(rootView, R.id.unitText);
    if (unitText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.unitText));
    }
    TextView valueText = ViewBindings.findChildViewById(rootView, R.id.valueText);
    if (valueText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.valueText));
    }
    // The root is cast only after every child is found, so a root that is not a LinearLayout fails
    // with ClassCastException rather than a missing-view error.
    return new VAdapterIngredientMealBinding((LinearLayout) rootView, cardView, photo, titleText, subtitleText, unitText, valueText);
  }
}
