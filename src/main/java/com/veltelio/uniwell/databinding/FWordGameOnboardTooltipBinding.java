/*
 * Binds the single-button tooltip layout, whose root must be a FrameLayout, so its button can be
 * reached as a typed field. inflate creates the tree detached, adds it to a parent if asked, and
 * calls bind. bind looks the button up and throws NullPointerException with its resource name if
 * the button is absent.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.f_word_game_onboard_tooltip. */
public final class FWordGameOnboardTooltipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button gotItButton;

  private FWordGameOnboardTooltipBinding(@NonNull FrameLayout rootView, @NonNull Button gotItButton) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FWordGameOnboardTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FWordGameOnboardTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; with true the inflater
    // would return parent instead, and bind would search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.f_word_game_onboard_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FWordGameOnboardTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gotItButton;
      Button gotItButton = rootView.findViewById(id);
      if (gotItButton == null) break missingId;
      // The root cast comes after the lookup, so a missing button is reported before a wrong root
      // class could raise ClassCastException.
      return new FWordGameOnboardTooltipBinding((FrameLayout) rootView, gotItButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
