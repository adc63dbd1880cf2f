/*
 * Holds the root LinearLayout of v_adapter_welcome_slide with its image and two text views, each
 * found once by id. Both inflate overloads inflate the layout and pass its root to bind, which
 * does every lookup, so bind alone also wraps a root inflated elsewhere.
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

/** Binding of R.layout.v_adapter_welcome_slide. */
public final class VAdapterWelcomeSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textFirst;

  private VAdapterWelcomeSlideBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView textSecond, @NonNull TextView textFirst) {
    this.rootView = rootView;
    this.image = image;
    this.textSecond = textSecond;
    this.textFirst = textFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterWelcomeSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterWelcomeSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params; the view is attached by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.v_adapter_welcome_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterWelcomeSlideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, text_second, text_first; the first null breaks out with id on that view,
    // so a root missing only text_first throws naming text_first.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) break missingId;
      id = R.id.text_second;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) break missingId;
      id = R.id.text_first;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) break missingId;
      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new VAdapterWelcomeSlideBinding((LinearLayout) rootView, image, textSecond, textFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
