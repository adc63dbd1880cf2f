/*
 * Binds f_quiz_results_forecast, a LinearLayout root with title, subtitle and value texts, a
 * progress bar, a BMI indicator and info icon, a graph container and a footer. inflate creates the
 * layout and passes its root to bind. bind resolves eight views in field order and stops at the
 * first absent one, throwing with that id's resource name. Otherwise it builds the binding with
 * all eight set.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.f_quiz_results_forecast. */
public final class FQuizResultsForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so any view class under bmi_indicator_view is accepted.
   */
  @NonNull
  public final View bmiIndicatorView;

  @NonNull
  public final ImageView bmiInfoView;

  @NonNull
  public final LinearLayout graphContainer;

  @NonNull
  public final TextView footerView;

  private FQuizResultsForecastBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull ProgressBar progressBar, @NonNull View bmiIndicatorView, @NonNull ImageView bmiInfoView, @NonNull LinearLayout graphContainer, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.progressBar = progressBar;
    this.bmiIndicatorView = bmiIndicatorView;
    this.bmiInfoView = bmiInfoView;
    this.graphContainer = graphContainer;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FQuizResultsForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FQuizResultsForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout root itself. parent, if given,
    // only supplies the root's layout params.
    View root = inflater.inflate(R.layout.f_quiz_results_forecast, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FQuizResultsForecastBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order title_view, subtitle_view, value_view, progress_bar,
    // bmi_indicator_view, bmi_info_view, graph_container, footer_view. For example, when both
    // value_view and footer_view are absent, only value_view is reported.
    missingId: {
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) break missingId;
      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) break missingId;
      id = R.id.value_view;
      TextView valueView = rootView.findViewById(id);
      if (valueView == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) break missingId;
      id = R.id.bmi_indicator_view;
      View bmiIndicatorView = rootView.findViewById(id);
      if (bmiIndicatorView == null) break missingId;
      id = R.id.bmi_info_view;
      ImageView bmiInfoView = rootView.findViewById(id);
      if (bmiInfoView == null) break missingId;
      id = R.id.graph_container;
      LinearLayout graphContainer = rootView.findViewById(id);
      if (graphContainer == null) break missingId;
      id = R.id.footer_view;
      TextView footerView = rootView.findViewById(id);
      if (footerView == null) break missingId;
      // The root cast fails with ClassCastException unless the root is a LinearLayout.
      return new FQuizResultsForecastBinding((LinearLayout) rootView, titleView, subtitleView, valueView, progressBar, bmiIndicatorView, bmiInfoView, graphContainer, footerView);
    }
    // The message joins the fixed prefix with a name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
