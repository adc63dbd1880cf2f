/*
 * Inflates trending_article_item into a LinearLayout root and exposes its cover image and two text
 * views. Both inflate overloads end in bind. bind keeps the current id in one local variable, so a
 * single throw can name whichever lookup failed.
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

/** Binding of R.layout.trending_article_item. */
public final class VAdapterLearnTrendingArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  private VAdapterLearnTrendingArticleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover, @NonNull TextView label, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterLearnTrendingArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterLearnTrendingArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself, which bind needs.
    View root = inflater.inflate(R.layout.trending_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterLearnTrendingArticleItemBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    // The labeled block works like a jump: break missingId skips the return and lands on the
    // throw. For example, if cover is found but label is null, id is R.id.label and the message
    // names label.
    missingId: {
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) break missingId;
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) break missingId;
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;
      return new VAdapterLearnTrendingArticleItemBinding((LinearLayout) rootView, cover, label, title);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
