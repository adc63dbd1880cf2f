/*
 * Inflates or binds a FrameLayout tile holding a Material card with an image and a title, and
 * exposes those three views. Both inflate overloads route into bind, which resolves card, image
 * and title in that order and fails on the first one that is absent.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.veltelio.uniwell.R;

/** Binding of R.layout.v_adapter_quiz_item. */
public final class VAdapterQuizItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  private VAdapterQuizItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView, @NonNull ImageView imageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterQuizItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterQuizItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. With the no-parent
    // overload, the root's layout_ attributes are not turned into layout params.
    View root = inflater.inflate(R.layout.v_adapter_quiz_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterQuizItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, getResourceName reports the view
    // that was not found. A layout missing only title_view throws with title_view in the message.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) break missingId;
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) break missingId;
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) break missingId;
      // The cast comes after all lookups, so a root that is not a FrameLayout shows up as
      // ClassCastException only when every child was found.
      return new VAdapterQuizItemBinding((FrameLayout) rootView, cardView, imageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
