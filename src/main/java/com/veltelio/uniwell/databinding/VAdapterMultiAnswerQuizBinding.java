/*
 * Inflates v_adapter_multi_answer_quiz, a LinearLayout root holding a title text view and a
 * ChipGroup, and exposes both. Every inflate call delegates to bind, which resolves the two
 * children in order. bind shares one id variable, so a single throw reports whichever lookup
 * failed.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;
import com.veltelio.uniwell.R;

/** Binding of R.layout.v_adapter_multi_answer_quiz. */
public final class VAdapterMultiAnswerQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ChipGroup chipsGroupView;

  private VAdapterMultiAnswerQuizBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ChipGroup chipsGroupView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.chipsGroupView = chipsGroupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterMultiAnswerQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterMultiAnswerQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached by the inflater,
    // so bind receives the root rather than parent.
    View root = inflater.inflate(R.layout.v_adapter_multi_answer_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterMultiAnswerQuizBinding bind(@NonNull View rootView) {
    int id;
    // If title_text is found but chips_group_view is not, break leaves id as R.id.chips_group_view
    // and the message names that id.
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) break missingId;
      id = R.id.chips_group_view;
      // findViewById includes the root itself. A view under this id that is not a ChipGroup throws
      // ClassCastException here.
      ChipGroup chipsGroupView = rootView.findViewById(id);
      if (chipsGroupView == null) break missingId;
      // Returning inside the block skips the throw, so the code after the block runs only when a
      // lookup failed.
      return new VAdapterMultiAnswerQuizBinding((LinearLayout) rootView, titleText, chipsGroupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
