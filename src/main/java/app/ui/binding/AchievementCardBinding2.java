/*
 * Groups the views of an achievement card rooted in a MaterialCardView so callers reach each child
 * through a final field instead of a lookup. Instances come only from the constructor, which takes
 * every view already resolved, including the nested TripleItemBinding for the card body.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.achievements.view.AchievementsStackContainerView;
import com.google.android.material.card.MaterialCardView;

public final class AchievementCardBinding2 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TripleItemBinding contentBinding;

  @NonNull
  public final Group group;

  @NonNull
  public final View divider;

  @NonNull
  public final AchievementsStackContainerView stackView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView thirdText;

  /**
   * Argument order differs from field order: text comes before stackView, group and secondText.
   * Because three parameters are TextView, swapping them still compiles.
   */
  public AchievementCardBinding2(@NonNull final MaterialCardView rootView,
      @NonNull final TripleItemBinding contentBinding, @NonNull final TextView text,
      @NonNull final AchievementsStackContainerView stackView, @NonNull final Group group,
      @NonNull final TextView secondText, @NonNull final View divider,
      @NonNull final TextView thirdText) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.group = group;
    this.divider = divider;
    this.stackView = stackView;
    this.secondText = secondText;
    this.text = text;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
