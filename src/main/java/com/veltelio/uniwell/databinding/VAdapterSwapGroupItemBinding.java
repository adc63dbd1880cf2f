/*
 * Inflates or binds a LinearLayout entry showing an image, a text, two meal labels and a
 * cooking-time label, and exposes all five as typed fields. Both inflate overloads end in bind,
 * which resolves the children one by one. It throws as soon as one is absent and casts the root
 * only after all are found.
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
import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.base.view.CustomCookingTimeLabelView;

public final class VAdapterSwapGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView firstMealLabelView;

  @NonNull
  public final TextView secondMealLabelView;

  @NonNull
  public final CustomCookingTimeLabelView timeLabel;

  private VAdapterSwapGroupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView text1, @NonNull TextView firstMealLabelView, @NonNull TextView secondMealLabelView, @NonNull CustomCookingTimeLabelView timeLabel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.text1 = text1;
    this.firstMealLabelView = firstMealLabelView;
    this.secondMealLabelView = secondMealLabelView;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterSwapGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterSwapGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows the parent's layout params without attaching. The addView that follows,
    // when attachToParent is true, requires parent to be non-null.
    View root = inflater.inflate(R.layout.v_adapter_swap_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterSwapGroupItemBinding bind(@NonNull View rootView) {
    // Each child is checked right after its lookup, with its own ID written into the message.
    // Lookups run imageView, text1, firstMealLabelView, secondMealLabelView, then timeLabel, and
    // only the first missing one is reported.
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageView));
    }
    TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
    if (text1 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text1));
    }
    TextView firstMealLabelView = ViewBindings.findChildViewById(rootView, R.id.firstMealLabelView);
    if (firstMealLabelView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstMealLabelView));
    }
    TextView secondMealLabelView = ViewBindings.findChildViewById(rootView, R.id.secondMealLabelView);
    if (secondMealLabelView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondMealLabelView));
    }
    // The result is assigned to CustomCookingTimeLabelView. A view under timeLabel of another
    // class therefore fails here with ClassCastException instead of the missing-ID message.
    CustomCookingTimeLabelView timeLabel = ViewBindings.findChildViewById(rootView, R.id.timeLabel);
    if (timeLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timeLabel));
    }
    // This line is reached only when all five children were found. The root cast comes last, so a
    // root that is not a LinearLayout throws only after the lookups.
    return new VAdapterSwapGroupItemBinding((LinearLayout) rootView, imageView, text1, firstMealLabelView, secondMealLabelView, timeLabel);
  }
}
