/*
 * Inflates subscription_item into a LinearLayout root and holds six children: an image, a title,
 * an audio label, and a progress row with its bar and text. The no-parent inflate delegates to the
 * three-argument one, which delegates to bind. Every path therefore runs the same six ordered
 * lookups before a binding exists.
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

/** Binding of R.layout.subscription_item. */
public final class VAdapterLearnTrendingCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView audioLabel;

  @NonNull
  public final LinearLayout progressGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  private VAdapterLearnTrendingCourseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover, @NonNull TextView title, @NonNull TextView audioLabel, @NonNull LinearLayout progressGroup, @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.audioLabel = audioLabel;
    this.progressGroup = progressGroup;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterLearnTrendingCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterLearnTrendingCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned view is the item root and addView does the
    // attaching. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterLearnTrendingCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's id. When all six are present, the
    // return inside the block exits and the throw below is never reached.
    missingId: {
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) break missingId;
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;
      id = R.id.audio_label;
      TextView audioLabel = rootView.findViewById(id);
      if (audioLabel == null) break missingId;
      id = R.id.progress_group;
      // progressGroup is typed LinearLayout, so a view of another class under that id throws
      // ClassCastException at this assignment.
      LinearLayout progressGroup = rootView.findViewById(id);
      if (progressGroup == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) break missingId;
      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) break missingId;
      return new VAdapterLearnTrendingCourseItemBinding((LinearLayout) rootView, cover, title, audioLabel, progressGroup, progressBar, progressText);
    }
    // For example, if only progress_text is absent, five lookups succeed, id ends as
    // R.id.progress_text, and the thrown message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
