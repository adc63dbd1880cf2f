/*
 * Binds f_quiz_results_benefit: a LinearLayout root holding a summary container with its text and
 * image, plus one more text view. inflate creates the layout and forwards its root to bind. bind
 * fetches the four views in field order and either returns a full binding or throws a
 * NullPointerException naming the first missing id.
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

/** Binding of R.layout.f_quiz_results_benefit. */
public final class FQuizResultsBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final ImageView summaryImage;

  /**
   * Found under the generic id text_view.
   */
  @NonNull
  public final TextView textView;

  private FQuizResultsBenefitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout summaryContainer, @NonNull TextView summaryView, @NonNull ImageView summaryImage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.summaryContainer = summaryContainer;
    this.summaryView = summaryView;
    this.summaryImage = summaryImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FQuizResultsBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FQuizResultsBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated root as the return value, while a non-null parent still sets its
    // layout params.
    View root = inflater.inflate(R.layout.f_quiz_results_benefit, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FQuizResultsBenefitBinding bind(@NonNull View rootView) {
    int id;
    // For example, if summary_view is absent, id was last set to R.id.summary_view, the break
    // skips the remaining lookups, and the message ends with id/summary_view.
    missingId: {
      id = R.id.summary_container;
      LinearLayout summaryContainer = rootView.findViewById(id);
      if (summaryContainer == null) break missingId;
      id = R.id.summary_view;
      TextView summaryView = rootView.findViewById(id);
      if (summaryView == null) break missingId;
      id = R.id.summary_image;
      ImageView summaryImage = rootView.findViewById(id);
      if (summaryImage == null) break missingId;
      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) break missingId;
      // The cast requires a LinearLayout root.
      return new FQuizResultsBenefitBinding((LinearLayout) rootView, summaryContainer, summaryView, summaryImage, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
