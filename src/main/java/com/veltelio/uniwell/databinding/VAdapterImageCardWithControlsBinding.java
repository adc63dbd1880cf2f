/*
 * Binds a card with an image, title and label texts, two meal labels, a cooking-time view, a
 * controls panel, swap and track buttons, a favorites view, a Lottie animation view and a
 * favorites label. The inflate overloads inflate the layout without attaching it and hand the
 * LinearLayout root to bind. bind resolves the twelve children in a fixed order through
 * ViewBindings.findChildViewById. It throws a NullPointerException naming the first id it does not
 * find, and builds the binding only after all twelve are found.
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
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.base.view.CustomCookingTimeLabelView;

/**
 * Every child field is final and set once in the constructor. The binding keeps direct references
 * tied to the one inflated root it was built from, so nothing is looked up again later.
 */
public final class VAdapterImageCardWithControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView firstMealLabelView;

  @NonNull
  public final TextView secondMealLabelView;

  @NonNull
  public final CustomCookingTimeLabelView cookingTimeView;

  @NonNull
  public final LinearLayout controlsPanelView;

  @NonNull
  public final MaterialButton swapButton;

  @NonNull
  public final MaterialButton trackButton;

  @NonNull
  public final LinearLayout favoritesButtonView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView favoritesLabelView;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private VAdapterImageCardWithControlsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView labelView, @NonNull TextView firstMealLabelView, @NonNull TextView secondMealLabelView, @NonNull CustomCookingTimeLabelView cookingTimeView, @NonNull LinearLayout controlsPanelView, @NonNull MaterialButton swapButton, @NonNull MaterialButton trackButton, @NonNull LinearLayout favoritesButtonView, @NonNull LottieAnimationView animationView, @NonNull TextView favoritesLabelView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.labelView = labelView;
    this.firstMealLabelView = firstMealLabelView;
    this.secondMealLabelView = secondMealLabelView;
    this.cookingTimeView = cookingTimeView;
    this.controlsPanelView = controlsPanelView;
    this.swapButton = swapButton;
    this.trackButton = trackButton;
    this.favoritesButtonView = favoritesButtonView;
    this.animationView = animationView;
    this.favoritesLabelView = favoritesLabelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterImageCardWithControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterImageCardWithControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets inflate return the LinearLayout root that bind casts. The parent, if any,
    // only provides layout params until addView below.
    View root = inflater.inflate(R.layout.v_adapter_image_card_with_controls, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterImageCardWithControlsBinding bind(@NonNull View rootView) {
    // Each lookup has its own null check, so the error names exactly the first missing id in this
    // order. Views later in the list are not searched once one lookup fails.
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageView));
    }
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
    }
    TextView labelView = ViewBindings.findChildViewById(rootView, R.id.labelView);
    if (labelView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.labelView));
    }
    TextView firstMealLabelView = ViewBindings.findChildViewById(rootView, R.id.firstMealLabelView);
    if (firstMealLabelView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstMealLabelView));
    }
    TextView secondMealLabelView = ViewBindings.findChildViewById(rootView, R.id.secondMealLabelView);
    if (secondMealLabelView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondMealLabelView));
    }
    // The generic lookup returns whatever view sits under the id. Assigning it to
    // CustomCookingTimeLabelView fails with ClassCastException if the layout holds a different
    // class there.
    CustomCookingTimeLabelView cookingTimeView = ViewBindings.findChildViewById(rootView, R.id.cookingTimeView);
    if (cookingTimeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cookingTimeView));
    }
    LinearLayout controlsPanelView = ViewBindings.findChildViewById(rootView, R.id.controlsPanelView);
    if (controlsPanelView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.controlsPanelView));
    }
    // swapButton and trackButton have the same MaterialButton type, so if their ids were exchanged
    // in the layout, each would bind to the other's field without any error.
    MaterialButton swapButton = ViewBindings.findChildViewById(rootView, R.id.swapButton);
    if (swapButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swapButton));
    }
    MaterialButton trackButton = ViewBindings.findChildViewById(rootView, R.id.trackButton);
    if (trackButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.trackButton));
    }
    LinearLayout favoritesButtonView = ViewBindings.findChildViewById(rootView, R.id.favoritesButtonView);
    if (favoritesButtonView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.favoritesButtonView));
    }
    // The same cast rule applies to the Lottie view: a different class under animationView fails
    // here, after the earlier views were found.
    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animationView);
    if (animationView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.animationView));
    }
    TextView favoritesLabelView = ViewBindings.findChildViewById(rootView, R.id.favoritesLabelView);
    if (favoritesLabelView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.favoritesLabelView));
    }
    // The root cast to LinearLayout comes last, so a wrong root class shows up only after all
    // twelve lookups succeed.
    return new VAdapterImageCardWithControlsBinding((LinearLayout) rootView, imageView, titleView, labelView, firstMealLabelView, secondMealLabelView, cookingTimeView, controlsPanelView, swapButton, trackButton, favoritesButtonView, animationView, favoritesLabelView);
  }
}
